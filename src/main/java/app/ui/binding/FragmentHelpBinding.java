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
 * Binding of layout fragment_help: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {

    public final Button button;
    public final TextView textviewMail;
    public final TextView textviewPhone;

    public FragmentHelpBinding(Object bindingComponent, View root, int localFieldCount,
            Button button,
            TextView textviewMail,
            TextView textviewPhone) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.textviewMail = textviewMail;
        this.textviewPhone = textviewPhone;
    }

    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHelpBinding bind(View view) {
        return (FragmentHelpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_help);
    }
}
