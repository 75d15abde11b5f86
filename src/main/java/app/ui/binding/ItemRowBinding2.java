package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a row layout, built by bind from an existing view. It holds no state beyond the
 * resolved views.
 */
public final class ItemRowBinding2 {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnView;
    @NonNull
    public final LinearLayout rowParent;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPrice2;
    @NonNull
    public final TextView tvPrice3;

    public ItemRowBinding2(@NonNull LinearLayout rootView
        , Button btnView
        , LinearLayout rowParent
        , TextView tvLabel
        , TextView tvNumber
        , TextView tvPrice2
        , TextView tvPrice3
    ) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.rowParent = rowParent;
        this.tvLabel = tvLabel;
        this.tvNumber = tvNumber;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
    }
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemRowBinding2 bind(@NonNull View view) {
        int id;
        // Each lookup sets id first, so on break the error names the first view that was not
        // found.
        missingId: {
            id = 2131362006;
            Button btnView = ViewBindings.findChildViewById(view, 2131362006);
            if (btnView == null) {
                break missingId;
            }
            // This is the root itself, not a child. It throws ClassCastException if the view
            // passed in is not a LinearLayout.
            LinearLayout rowParent = (LinearLayout) view;
            id = 2131363364;
            TextView tvLabel = ViewBindings.findChildViewById(view, 2131363364);
            if (tvLabel == null) {
                break missingId;
            }
            id = 2131363375;
            TextView tvNumber = ViewBindings.findChildViewById(view, 2131363375);
            if (tvNumber == null) {
                break missingId;
            }
            id = 2131363376;
            TextView tvPrice2 = ViewBindings.findChildViewById(view, 2131363376);
            if (tvPrice2 == null) {
                break missingId;
            }
            id = 2131363428;
            TextView tvPrice3 = ViewBindings.findChildViewById(view, 2131363428);
            if (tvPrice3 == null) {
                break missingId;
            }
            return new ItemRowBinding2((LinearLayout) view, btnView, rowParent, tvLabel, tvNumber,
                    tvPrice2, tvPrice3);
        }
        // Reached only through break. getResourceName throws Resources.NotFoundException if id has
        // no resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
