package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SimpleCardButtonBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class UnitValue extends ViewDataBinding {

    public final Button primaryButton;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final View divider;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView footerText;

    public UnitValue(Object bindingComponent, View root, int localFieldCount,
            Button primaryButton,
            LinearLayout rootLayout,
            ImageView iconView,
            View divider,
            TextView titleText,
            TextView bodyText,
            TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
}
