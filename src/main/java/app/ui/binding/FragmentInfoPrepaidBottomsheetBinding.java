package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_info_prepaid_bottomsheet: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInfoPrepaidBottomsheetBinding extends ViewDataBinding {

    public final Button actionButton;

    public FragmentInfoPrepaidBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    public static FragmentInfoPrepaidBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInfoPrepaidBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_prepaid_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInfoPrepaidBottomsheetBinding bind(View view) {
        return (FragmentInfoPrepaidBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_info_prepaid_bottomsheet);
    }
}
