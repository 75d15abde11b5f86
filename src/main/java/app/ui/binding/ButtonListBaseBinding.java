package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ButtonListBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class ButtonListBaseBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final LinearLayout contentLayout;
    public final ImageView icon;
    public final LinearLayout bodyLayout;
    public final TextView view06d5;
    public final TextView view06d6;

    public ButtonListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button primaryButton,
            LinearLayout contentLayout,
            ImageView icon,
            LinearLayout bodyLayout,
            TextView view06d5,
            TextView view06d6) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.bodyLayout = bodyLayout;
        this.view06d5 = view06d5;
        this.view06d6 = view06d6;
    }
}
