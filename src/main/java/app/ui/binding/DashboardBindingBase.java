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

    public final ConstraintLayout btnDetour;
    public final ConstraintLayout btnForwardingCalls;
    public final ConstraintLayout btnPrice;
    public final ImageView iconDetour;
    public final ImageView iconForwardingCalls;
    public final ImageView iconPrice;
    public final ConstraintLayout view4;
    public final LinearLayout view2;
    public final TextView view1;
    public final TextView view11;
    public final TextView view6;
    public final TextView view16;
    public final TextView tvBodyDetour;
    public final TextView tvBodyForwaringCalls;
    public final TextView tvBodyHowMuch;
    public final TextView view3;
    public final View view14;
    public final View view9;

    public DashboardBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout btnDetour,
            ConstraintLayout btnForwardingCalls,
            ConstraintLayout btnPrice,
            ImageView iconDetour,
            ImageView iconForwardingCalls,
            ImageView iconPrice,
            ConstraintLayout view4,
            LinearLayout view2,
            TextView view1,
            TextView view11,
            TextView view6,
            TextView view16,
            TextView tvBodyDetour,
            TextView tvBodyForwaringCalls,
            TextView tvBodyHowMuch,
            TextView view3,
            View view14,
            View view9) {
        super(bindingComponent, root, localFieldCount);
        this.btnDetour = btnDetour;
        this.btnForwardingCalls = btnForwardingCalls;
        this.btnPrice = btnPrice;
        this.iconDetour = iconDetour;
        this.iconForwardingCalls = iconForwardingCalls;
        this.iconPrice = iconPrice;
        this.view4 = view4;
        this.view2 = view2;
        this.view1 = view1;
        this.view11 = view11;
        this.view6 = view6;
        this.view16 = view16;
        this.tvBodyDetour = tvBodyDetour;
        this.tvBodyForwaringCalls = tvBodyForwaringCalls;
        this.tvBodyHowMuch = tvBodyHowMuch;
        this.view3 = view3;
        this.view14 = view14;
        this.view9 = view9;
    }
}
