package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_billing_address: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentBillingAddressBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final MaterialAutoCompleteTextView inputField;
    public final Button submitButton;
    public final View divider;
    public final TextView labelOne;
    public final TextView textChangeAddress;

    public FragmentBillingAddressBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox checkBox,
            MaterialAutoCompleteTextView inputField,
            Button submitButton,
            View divider,
            TextView labelOne,
            TextView textChangeAddress) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.divider = divider;
        this.labelOne = labelOne;
        this.textChangeAddress = textChangeAddress;
    }

    public static FragmentBillingAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentBillingAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_billing_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBillingAddressBinding bind(View view) {
        return (FragmentBillingAddressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_billing_address);
    }
}
