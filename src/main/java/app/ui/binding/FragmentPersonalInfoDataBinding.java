package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_personal_info_data: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentPersonalInfoDataBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextInputEditText inputEmail;
    public final TextInputEditText inputContactPhone;
    public final TextView addressInput;
    public final TextView phoneInput;
    public final TextView zipInput;
    public final TextView cityInput;
    public final TextView countryInput;
    public final TextView lastNameInput;
    public final TextInputLayout tilEmail;
    public final TextView textEmailValidationError;
    public final TextInputLayout tilContactPhone;
    public final TextView textContactPhoneValidationError;

    public FragmentPersonalInfoDataBinding(Object bindingComponent, View root, int localFieldCount,
            Button submitButton,
            TextInputEditText inputEmail,
            TextInputEditText inputContactPhone,
            TextView addressInput,
            TextView phoneInput,
            TextView zipInput,
            TextView cityInput,
            TextView countryInput,
            TextView lastNameInput,
            TextInputLayout tilEmail,
            TextView textEmailValidationError,
            TextInputLayout tilContactPhone,
            TextView textContactPhoneValidationError) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputEmail = inputEmail;
        this.inputContactPhone = inputContactPhone;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.zipInput = zipInput;
        this.cityInput = cityInput;
        this.countryInput = countryInput;
        this.lastNameInput = lastNameInput;
        this.tilEmail = tilEmail;
        this.textEmailValidationError = textEmailValidationError;
        this.tilContactPhone = tilContactPhone;
        this.textContactPhoneValidationError = textContactPhoneValidationError;
    }

    public static FragmentPersonalInfoDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPersonalInfoDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_info_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalInfoDataBinding bind(View view) {
        return (FragmentPersonalInfoDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_personal_info_data);
    }
}
