package app.ui.binding;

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
 * Plain view holder with no base class. bind() looks up each child by id and throws on the first
 * one that is absent.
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
        // Inflates with no parent, so nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoadingListBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View rootView;
        // The view is always inflated unattached. Attaching, when requested, happens next through
        // addView.
        rootView = inflater.inflate(2131558769, parent, false);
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
        // rootView must itself be a LinearLayout, and it is passed as both rootLayout and
        // containerLayout.
        containerLayout = (LinearLayout) rootView;
        // Id of the view being looked up, reported if it is missing
        int rootLayoutId = 2131362458;
        final ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, 2131362458);
        if (view != null) {
            final RecyclerView secondView;
            // rootLayoutId is not updated before this lookup. The else branch sets it only if this
            // view is missing.
            secondView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363285);
            if (secondView != null) {
                final LinearLayout thirdView;
                rootLayoutId = 2131363749;
                thirdView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363749);
                if (thirdView != null) {
                    final TextView fourthView;
                    rootLayoutId = 2131363752;
                    fourthView = (TextView) ViewBindings.findChildViewById(rootView, 2131363752);
                    if (fourthView != null) {
                        final ProgressBar fifthView;
                        rootLayoutId = 2131364105;
                        fifthView = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131364105);
                        if (fifthView != null) {
                            final LinearLayout sixthView;
                            rootLayoutId = 2131364150;
                            sixthView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364150);
                            if (sixthView != null) {
                                final TextView seventhView;
                                final TextView eigthView;
                                rootLayoutId = 2131364156;
                                // This lookup runs before seventhView's. eigthView becomes
                                // statusText and seventhView becomes messageText.
                                eigthView = (TextView) ViewBindings.findChildViewById(rootView, 2131364156);
                                if (eigthView != null) {
                                    rootLayoutId = 2131364160;
                                    seventhView = (TextView) ViewBindings.findChildViewById(rootView, 2131364160);
                                    if (seventhView != null) {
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
                rootLayoutId = 2131363285;
            }
        }
        final String missingId;
        // Reached on the first missing view, with rootLayoutId holding that view's id.
        // getResourceName throws Resources.NotFoundException for an unknown id.
        missingId = rootView.getResources().getResourceName(rootLayoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
