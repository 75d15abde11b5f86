package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds views found by hand in bind(). All seven lookups must succeed, or bind() throws.
 */
public final class ProgressListBinding
{
    public final LinearLayout rootLayout;

    public final LinearLayout headerLayout;

    public final ImageView imageView;

    public final RecyclerView itemsRecycler;

    public final LinearLayout footerLayout;

    public final TextView titleText;

    public final ProgressBar progressBar;

    public final LinearLayout emptyLayout;

    public final TextView messageText;

    public final TextView actionText;

    public ProgressListBinding(LinearLayout rootLayout, LinearLayout headerLayout, ImageView imageView, RecyclerView itemsRecycler, LinearLayout footerLayout, TextView titleText, ProgressBar progressBar, LinearLayout emptyLayout, TextView messageText, TextView actionText)
    {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.itemsRecycler = itemsRecycler;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    public static ProgressListBinding bind(View view)
    {
        // Throws ClassCastException unless the view is a LinearLayout.
        final LinearLayout rootLayout = (LinearLayout) view;
        // id of the view currently looked up, reported if it is missing
        int i = 2131362457;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362457);
        // Lookups are nested, so the first missing view stops the chain while i still names it.
        if (imageView != null)
        {
            i = 2131363284;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363284);
            if (recyclerView != null)
            {
                i = 2131363748;
                final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363748);
                if (footerLayout != null)
                {
                    i = 2131363751;
                    final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363751);
                    if (titleText != null)
                    {
                        i = 2131364104;
                        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131364104);
                        if (progressBar != null)
                        {
                            i = 2131364149;
                            final LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131364149);
                            if (emptyLayout != null)
                            {
                                i = 2131364155;
                                final TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131364155);
                                if (messageText != null)
                                {
                                    i = 2131364159;
                                    final TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131364159);
                                    if (actionText != null)
                                    {
                                        // rootLayout is passed twice. The root also fills
                                        // headerLayout, which is never looked up.
                                        return new ProgressListBinding(rootLayout, rootLayout, imageView, recyclerView, footerLayout, titleText, progressBar, emptyLayout, messageText, actionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the id held in i.
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(i));
        // This is unchecked, so callers are not forced to handle it.
        throw new NullPointerException(sb.toString());
    }


    public static ProgressListBinding inflate(LayoutInflater layoutInflater)
    {
        // With no parent, the view is never attached.
        return inflate(layoutInflater, null, false);
    }

    public static ProgressListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z)
    {
        // Always inflated with attachToRoot false; the parent only supplies layout parameters, and
        // attaching happens below.
        View inflate = layoutInflater.inflate(2131558711, viewGroup, false);
        // If z is true with a null viewGroup, this throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The same view as headerLayout.
     */
    public LinearLayout getRoot()
    {
        return this.rootLayout;
    }
}
