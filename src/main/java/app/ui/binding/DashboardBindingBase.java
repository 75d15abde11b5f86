package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DashboardBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class DashboardBindingBase extends ViewDataBinding {

    public final ConstraintLayout view10;
    public final ConstraintLayout view5;
    public final ConstraintLayout view15;
    public final ImageView view12;
    public final ImageView view7;
    public final ImageView view17;
    public final ConstraintLayout view4;
    public final LinearLayout view2;
    public final TextView view1;
    public final TextView view11;
    public final TextView view6;
    public final TextView view16;
    public final TextView view13;
    public final TextView view8;
    public final TextView view18;
    public final TextView view3;
    public final View view14;
    public final View view9;

    public DashboardBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout view10,
            ConstraintLayout view5,
            ConstraintLayout view15,
            ImageView view12,
            ImageView view7,
            ImageView view17,
            ConstraintLayout view4,
            LinearLayout view2,
            TextView view1,
            TextView view11,
            TextView view6,
            TextView view16,
            TextView view13,
            TextView view8,
            TextView view18,
            TextView view3,
            View view14,
            View view9) {
        super(bindingComponent, root, localFieldCount);
        this.view10 = view10;
        this.view5 = view5;
        this.view15 = view15;
        this.view12 = view12;
        this.view7 = view7;
        this.view17 = view17;
        this.view4 = view4;
        this.view2 = view2;
        this.view1 = view1;
        this.view11 = view11;
        this.view6 = view6;
        this.view16 = view16;
        this.view13 = view13;
        this.view8 = view8;
        this.view18 = view18;
        this.view3 = view3;
        this.view14 = view14;
        this.view9 = view9;
    }
}
