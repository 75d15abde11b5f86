package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of ListScreenBindingImpl2: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class BaseButtonListBinding extends ViewDataBinding {

    public final Button actionButton;
    public final View headerView;
    public final RecyclerView recyclerDetail;
    public final TextView firstText4;
    public final TextView textviewInviteAFriendTotalAmount;
    public final View divider2;

    public BaseButtonListBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton,
            View headerView,
            RecyclerView recyclerDetail,
            TextView firstText4,
            TextView textviewInviteAFriendTotalAmount,
            View divider2) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.recyclerDetail = recyclerDetail;
        this.firstText4 = firstText4;
        this.textviewInviteAFriendTotalAmount = textviewInviteAFriendTotalAmount;
        this.divider2 = divider2;
    }
}
