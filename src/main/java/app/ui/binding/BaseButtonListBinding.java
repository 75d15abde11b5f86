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

    public final Button view00f0;
    public final View divider3;
    public final RecyclerView recyclerView;
    public final TextView firstText4;
    public final TextView secondText2;
    public final View divider2;

    public BaseButtonListBinding(Object bindingComponent, View root, int localFieldCount,
            Button view00f0,
            View divider3,
            RecyclerView recyclerView,
            TextView firstText4,
            TextView secondText2,
            View divider2) {
        super(bindingComponent, root, localFieldCount);
        this.view00f0 = view00f0;
        this.divider3 = divider3;
        this.recyclerView = recyclerView;
        this.firstText4 = firstText4;
        this.secondText2 = secondText2;
        this.divider2 = divider2;
    }
}
