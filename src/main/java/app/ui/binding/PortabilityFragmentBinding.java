package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout portability_fragment: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class PortabilityFragmentBinding extends ViewDataBinding {

    public final TextView ctPortabilityDown;
    public final TextView cardTitle;
    public final TextView cardText;
    public final Button btnCancelMobilePortability;
    public final Button buttonTwo;

    public PortabilityFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView ctPortabilityDown,
            TextView cardTitle,
            TextView cardText,
            Button btnCancelMobilePortability,
            Button buttonTwo) {
        super(bindingComponent, root, localFieldCount);
        this.ctPortabilityDown = ctPortabilityDown;
        this.cardTitle = cardTitle;
        this.cardText = cardText;
        this.btnCancelMobilePortability = btnCancelMobilePortability;
        this.buttonTwo = buttonTwo;
    }

    public static PortabilityFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PortabilityFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.portability_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PortabilityFragmentBinding bind(View view) {
        return (PortabilityFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.portability_fragment);
    }
}
