package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of ListSectionBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class ListSectionBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;
    public final LinearLayout linearlayoutEmptyState;
    public final LinearLayout linearlayoutPendingOrders;
    public final RecyclerView recyclerPendingOrders;
    public final TextView view2;
    public final TextView view4;
    public final View view1;

    public ListSectionBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout container,
            LinearLayout linearlayoutEmptyState,
            LinearLayout linearlayoutPendingOrders,
            RecyclerView recyclerPendingOrders,
            TextView view2,
            TextView view4,
            View view1) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.linearlayoutEmptyState = linearlayoutEmptyState;
        this.linearlayoutPendingOrders = linearlayoutPendingOrders;
        this.recyclerPendingOrders = recyclerPendingOrders;
        this.view2 = view2;
        this.view4 = view4;
        this.view1 = view1;
    }
}
