package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_activation: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class ActivationFragmentBinding extends ViewDataBinding {

    public final Button esimButton;
    public final Button simButton;

    public ActivationFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            Button esimButton,
            Button simButton) {
        super(bindingComponent, root, localFieldCount);
        this.esimButton = esimButton;
        this.simButton = simButton;
    }

    public static ActivationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivationFragmentBinding bind(View view) {
        return (ActivationFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_activation);
    }
}
