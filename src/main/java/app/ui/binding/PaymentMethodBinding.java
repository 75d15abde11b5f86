package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base holding a button, a layout, an icon and two texts. All are final, so the views are fixed
 * once the object is constructed.
 */
public abstract class PaymentMethodBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView descriptionText;

    public PaymentMethodBinding(Object component, View view, int fieldCount, Button button, LinearLayout layout, ImageView icon, TextView title, TextView description) {
        super(component, view, fieldCount);
        this.confirmButton = button;
        this.contentLayout = layout;
        this.iconImage = icon;
        this.titleText = title;
        this.descriptionText = description;
    }
}
