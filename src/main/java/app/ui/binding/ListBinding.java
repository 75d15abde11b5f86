/*
 * Abstract holder for a list screen: an empty-state view, a RecyclerView, two TextViews and a
 * progress view. A subclass supplies them all through the constructor, and they are kept in public
 * final fields in argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView recyclerDetail;
    public final TextView textviewInviteAFriendTotalAmount;
    public final TextView footerText;
    public final View progressView;

    public ListBinding(Object bindingComponent, View view, int localFieldCount, View emptyView, RecyclerView recyclerDetail, TextView textviewInviteAFriendTotalAmount, TextView footerText, View progressView) {
        // localFieldCount is forwarded to ViewDataBinding for observable-field tracking.
        super(bindingComponent, view, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerDetail = recyclerDetail;
        this.textviewInviteAFriendTotalAmount = textviewInviteAFriendTotalAmount;
        this.footerText = footerText;
        this.progressView = progressView;
    }
}
