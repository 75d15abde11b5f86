/*
 * View binding for the item_progress_list layout, built without data binding: bind looks up each
 * required child by id under a LinearLayout root, and inflate inflates the layout and then calls
 * bind. The lookups run in a fixed order and stop at the first one that returns null, which ends
 * in a NullPointerException naming that id. On success every field is non-null and set once, and
 * getRoot returns the root LinearLayout.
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

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding
{
    public final LinearLayout rootLayout;

    /**
     * Not looked up by id: bind passes the root view here as well, so headerLayout and rootLayout
     * are the same object.
     */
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
        // Throws ClassCastException if the given view is not a LinearLayout, before any lookup
        // runs.
        final LinearLayout rootLayout = (LinearLayout) view;
        // id of the view currently looked up, reported if it is missing
        int i = R.id.progress_image;
        // findChildViewById searches below the given view; a null result skips every later lookup
        // and falls through to the throw at the end.
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.progress_image);
        if (imageView != null)
        {
            i = R.id.progress_recycler;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.progress_recycler);
            if (recyclerView != null)
            {
                i = R.id.progress_footer;
                final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.progress_footer);
                if (footerLayout != null)
                {
                    i = R.id.progress_title;
                    final TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.progress_title);
                    if (titleText != null)
                    {
                        i = R.id.progress_bar_list;
                        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_list);
                        if (progressBar != null)
                        {
                            i = R.id.progress_empty;
                            final LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.progress_empty);
                            if (emptyLayout != null)
                            {
                                i = R.id.progress_message;
                                final TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.progress_message);
                                if (messageText != null)
                                {
                                    i = R.id.progress_action;
                                    final TextView actionText = (TextView) ViewBindings.findChildViewById(view, R.id.progress_action);
                                    if (actionText != null)
                                    {
                                        // Only reached when all lookups succeeded; the root is
                                        // passed both as rootLayout and as headerLayout.
                                        return new ProgressListBinding(rootLayout, rootLayout, imageView, recyclerView, footerLayout, titleText, progressBar, emptyLayout, messageText, actionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id that failed: for example, if progress_bar_list is missing, the
        // message ends with the full resource name of that id, and the ids after it are never
        // checked.
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(i));
        throw new NullPointerException(sb.toString());
    }


    public static ProgressListBinding inflate(LayoutInflater layoutInflater)
    {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(layoutInflater, null, false);
    }

    public static ProgressListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z)
    {
        // Always inflates with attachToRoot false, using viewGroup only for layout params, then
        // adds the view itself when z is true; z true with a null viewGroup fails with a
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_progress_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot()
    {
        return this.rootLayout;
    }
}
