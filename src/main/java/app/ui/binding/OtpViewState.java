package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ProfileBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class OtpViewState extends ViewDataBinding {

    public final Button view9;
    public final Button view10;
    public final LinearLayout containerLayout;
    public final ImageView view3;
    public final View view2;
    public final TextView view4;
    public final TextView view1;
    public final TextView view6;
    public final TextView view5;
    public final TextView view7;
    public final TextView view8;

    public OtpViewState(Object bindingComponent, View root, int localFieldCount,
            Button view9,
            Button view10,
            LinearLayout containerLayout,
            ImageView view3,
            View view2,
            TextView view4,
            TextView view1,
            TextView view6,
            TextView view5,
            TextView view7,
            TextView view8) {
        super(bindingComponent, root, localFieldCount);
        this.view9 = view9;
        this.view10 = view10;
        this.containerLayout = containerLayout;
        this.view3 = view3;
        this.view2 = view2;
        this.view4 = view4;
        this.view1 = view1;
        this.view6 = view6;
        this.view5 = view5;
        this.view7 = view7;
        this.view8 = view8;
    }
}
