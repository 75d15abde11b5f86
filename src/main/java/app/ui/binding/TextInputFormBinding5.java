package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of FormInputBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class TextInputFormBinding5 extends ViewDataBinding {

    public final Button primaryButton;
    public final View divider3;
    public final TextInputEditText view0205;
    public final TextInputEditText view0206;
    public final ImageView endIcon;
    public final ImageView logoImage2;
    public final LinearLayout contentLayout6;
    public final TextInputLayout view0680;
    public final TextInputLayout view0681;
    public final TextView firstText4;
    public final TextView secondText2;
    public final TextView actionText3;

    public TextInputFormBinding5(Object bindingComponent, View root, int localFieldCount,
            Button primaryButton,
            View divider3,
            TextInputEditText view0205,
            TextInputEditText view0206,
            ImageView endIcon,
            ImageView logoImage2,
            LinearLayout contentLayout6,
            TextInputLayout view0680,
            TextInputLayout view0681,
            TextView firstText4,
            TextView secondText2,
            TextView actionText3) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.divider3 = divider3;
        this.view0205 = view0205;
        this.view0206 = view0206;
        this.endIcon = endIcon;
        this.logoImage2 = logoImage2;
        this.contentLayout6 = contentLayout6;
        this.view0680 = view0680;
        this.view0681 = view0681;
        this.firstText4 = firstText4;
        this.secondText2 = secondText2;
        this.actionText3 = actionText3;
    }
}
