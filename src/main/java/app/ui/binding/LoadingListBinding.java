/*
 * Builds a holder of typed view references for a loading list layout, using plain view lookup with
 * no binding variables or dirty flags. inflate and inflateWithParent inflate the layout and hand
 * the root to bind. bind looks up the child views one at a time in a nested chain and builds the
 * holder only when every one is found. If a lookup fails, bind throws NullPointerException naming
 * the resource id of the first missing view.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * This class is final and does not extend ViewDataBinding; its fields are final and hold the views
 * passed in.
 */
public final class LoadingListBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView messageText;

    /**
     * Stores each argument in the field of the same name. bind passes the root view as both
     * rootLayout and containerLayout.
     */
    public LoadingListBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout containerLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout sectionLayout, @NonNull TextView titleText, @NonNull ProgressBar progressBar, @NonNull LinearLayout footerLayout, @NonNull TextView statusText, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.sectionLayout = sectionLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
        this.messageText = messageText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoadingListBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View rootView;
        // Inflating with attach set to false still lets a non-null parent supply layout
        // parameters. The view is added to the parent separately below, and only when
        // attachToParent asks for it.
        rootView = inflater.inflate(R.layout.view_loading_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LoadingListBinding bind(@NonNull View rootView) {
        final LinearLayout containerLayout;
        // The root view itself is the container. A root of any other type makes this cast throw
        // ClassCastException before any lookup runs.
        containerLayout = (LinearLayout) rootView;
        // Id of the view being looked up, reported if it is missing
        int rootLayoutId = R.id.loading_image;
        final ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, R.id.loading_image);
        if (view != null) {
            final RecyclerView secondView;
            // This lookup runs before rootLayoutId is updated, so the else branch below sets it to
            // loading_recycler when the recycler is missing.
            secondView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.loading_recycler);
            if (secondView != null) {
                final LinearLayout thirdView;
                rootLayoutId = R.id.loading_footer;
                thirdView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loading_footer);
                if (thirdView != null) {
                    final TextView fourthView;
                    rootLayoutId = R.id.loading_title;
                    fourthView = (TextView) ViewBindings.findChildViewById(rootView, R.id.loading_title);
                    if (fourthView != null) {
                        final ProgressBar fifthView;
                        rootLayoutId = R.id.loading_progress;
                        fifthView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_progress);
                        if (fifthView != null) {
                            final LinearLayout sixthView;
                            rootLayoutId = R.id.loading_empty;
                            sixthView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loading_empty);
                            if (sixthView != null) {
                                final TextView seventhView;
                                final TextView eigthView;
                                rootLayoutId = R.id.loading_message;
                                eigthView = (TextView) ViewBindings.findChildViewById(rootView, R.id.loading_message);
                                if (eigthView != null) {
                                    rootLayoutId = R.id.loading_action;
                                    seventhView = (TextView) ViewBindings.findChildViewById(rootView, R.id.loading_action);
                                    if (seventhView != null) {
                                        // The fields do not follow the lookup names:
                                        // loading_footer becomes sectionLayout, loading_empty
                                        // becomes footerLayout, loading_message becomes statusText
                                        // and loading_action becomes messageText.
                                        return new LoadingListBinding(
                                            containerLayout, containerLayout, view, secondView,
                                            thirdView, fourthView, fifthView, sixthView,
                                            eigthView, seventhView);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                rootLayoutId = R.id.loading_recycler;
            }
        }
        final String missingId;
        missingId = rootView.getResources().getResourceName(rootLayoutId);
        // Every failed lookup ends here, and no partial holder is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
