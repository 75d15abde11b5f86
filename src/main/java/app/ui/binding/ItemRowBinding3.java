/*
 * View-binding holder for the item_row_number layout, whose root is a LinearLayout. inflate builds
 * the view tree detached, optionally attaches it, then hands it to bind. bind looks up five child
 * views in a fixed order and throws with the missing view's resource name when one is absent. The
 * container field is the root itself, not a looked-up child.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding3 {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View divider;

    public ItemRowBinding3(@NonNull LinearLayout rootView,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull LinearLayout container, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull View divider) {
        this.root = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRowBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs;
        // addView then attaches that same root. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_row_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne != null) {
                id = R.id.image_two;
                ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
                if (imageTwo != null) {
                    // container is the root cast to LinearLayout with no lookup, so id still holds
                    // image_two here, and a failure on this line is a ClassCastException rather
                    // than the missing-view error.
                    LinearLayout container = (LinearLayout) rootView;
                    id = R.id.title_view;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = R.id.subtitle_view;
                        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // Reached only when every lookup found a view; the root is passed
                                // both as root and as container.
                                return new ItemRowBinding3((LinearLayout) rootView, imageOne, imageTwo,
                                        container, titleView, subtitleView, divider);
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null; for example, it holds divider when only
        // that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
