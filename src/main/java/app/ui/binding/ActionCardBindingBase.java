package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActionCardBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class ActionCardBindingBase extends ViewDataBinding {

    public final Button view4;
    public final LinearLayout container;
    public final ImageView view1;
    public final TextView view3;
    public final TextView view2;

    public ActionCardBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button view4,
            LinearLayout container,
            ImageView view1,
            TextView view3,
            TextView view2) {
        super(bindingComponent, root, localFieldCount);
        this.view4 = view4;
        this.container = container;
        this.view1 = view1;
        this.view3 = view3;
        this.view2 = view2;
    }
}
