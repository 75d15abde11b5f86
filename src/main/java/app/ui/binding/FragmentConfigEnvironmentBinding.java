package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_config_environment: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentConfigEnvironmentBinding extends ViewDataBinding {

    public final Button buttonOne;
    public final Button buttonTwo;
    public final TextView textTwo;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputThree;
    public final TextInputEditText inputTwo;

    public FragmentConfigEnvironmentBinding(Object bindingComponent, View root, int localFieldCount,
            Button buttonOne,
            Button buttonTwo,
            TextView textTwo,
            TextInputEditText inputOne,
            TextInputEditText inputThree,
            TextInputEditText inputTwo) {
        super(bindingComponent, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.textTwo = textTwo;
        this.inputOne = inputOne;
        this.inputThree = inputThree;
        this.inputTwo = inputTwo;
    }

    public static FragmentConfigEnvironmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentConfigEnvironmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_config_environment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConfigEnvironmentBinding bind(View view) {
        return (FragmentConfigEnvironmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_config_environment);
    }
}
