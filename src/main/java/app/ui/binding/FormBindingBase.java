package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of FormScreenBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class FormBindingBase extends ViewDataBinding {

    public final Button submitButton;
    public final TextInputEditText inputCurrentPassword;
    public final TextInputLayout inputLayoutCurrentPassword;
    public final TextInputLayout inputLayoutNewPassword;
    public final TextInputLayout inputLayoutRepeatNewPassword;
    public final TextInputEditText inputNewPassword;
    public final TextInputEditText inputRepeatNewPassword;
    public final LinearLayout view2;
    public final NestedScrollView view1;

    public FormBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button view9,
            TextInputEditText view4,
            TextInputLayout view3,
            TextInputLayout view5,
            TextInputLayout view7,
            TextInputEditText view6,
            TextInputEditText view8,
            LinearLayout view2,
            NestedScrollView view1) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = view9;
        this.inputCurrentPassword = view4;
        this.inputLayoutCurrentPassword = view3;
        this.inputLayoutNewPassword = view5;
        this.inputLayoutRepeatNewPassword = view7;
        this.inputNewPassword = view6;
        this.inputRepeatNewPassword = view8;
        this.view2 = view2;
        this.view1 = view1;
    }
}
