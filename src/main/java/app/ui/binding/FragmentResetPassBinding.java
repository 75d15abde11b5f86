package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_reset_pass: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentResetPassBinding extends ViewDataBinding {

    public final TextInputLayout inputlayoutRecoveryUser;
    public final TextInputLayout inputlayoutRecoveryEmail;
    public final TextView textviewHelp;
    public final Button submitButton;
    public final TextView secondInput;
    public final TextView firstInput;
    public final Button cancelButton;
    public final ImageView iconView;

    public FragmentResetPassBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputLayout inputlayoutRecoveryUser,
            TextInputLayout inputlayoutRecoveryEmail,
            TextView textviewHelp,
            Button submitButton,
            TextView secondInput,
            TextView firstInput,
            Button cancelButton,
            ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.inputlayoutRecoveryUser = inputlayoutRecoveryUser;
        this.inputlayoutRecoveryEmail = inputlayoutRecoveryEmail;
        this.textviewHelp = textviewHelp;
        this.submitButton = submitButton;
        this.secondInput = secondInput;
        this.firstInput = firstInput;
        this.cancelButton = cancelButton;
        this.iconView = iconView;
    }

    public static FragmentResetPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentResetPassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_pass, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentResetPassBinding bind(View view) {
        return (FragmentResetPassBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_reset_pass);
    }
}
