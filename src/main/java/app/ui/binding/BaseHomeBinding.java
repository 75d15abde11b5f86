package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import melbelia.presentation.common.views.cards.AppRedirectionView;

/**
 * Base of LongFormBindingImpl: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {

    public final AppRedirectionView view0066;
    public final AppRedirectionView view0067;
    public final Button view00d3;
    public final ConstraintLayout view015a;
    public final ConstraintLayout view015b;
    public final ConstraintLayout view0187;
    public final ConstraintLayout view0188;
    public final RecyclerView view0533;
    public final RecyclerView view054f;
    public final NestedScrollView scrollView;
    public final View divider;
    public final TextView view073c;
    public final TextView view073d;
    public final TextView view073e;
    public final TextView view073f;
    public final TextView view0740;

    public BaseHomeBinding(Object bindingComponent, View root, int localFieldCount,
            AppRedirectionView view0066,
            AppRedirectionView view0067,
            Button view00d3,
            ConstraintLayout view015a,
            ConstraintLayout view015b,
            ConstraintLayout view0187,
            ConstraintLayout view0188,
            RecyclerView view0533,
            RecyclerView view054f,
            NestedScrollView scrollView,
            View divider,
            TextView view073c,
            TextView view073d,
            TextView view073e,
            TextView view073f,
            TextView view0740) {
        super(bindingComponent, root, localFieldCount);
        this.view0066 = view0066;
        this.view0067 = view0067;
        this.view00d3 = view00d3;
        this.view015a = view015a;
        this.view015b = view015b;
        this.view0187 = view0187;
        this.view0188 = view0188;
        this.view0533 = view0533;
        this.view054f = view054f;
        this.scrollView = scrollView;
        this.divider = divider;
        this.view073c = view073c;
        this.view073d = view073d;
        this.view073e = view073e;
        this.view073f = view073f;
        this.view0740 = view0740;
    }
}
