package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_consumption_detail_messages. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentConsumptionDetailMessagesBinding extends ViewDataBinding {

    public FragmentConsumptionDetailMessagesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentConsumptionDetailMessagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentConsumptionDetailMessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consumption_detail_messages, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsumptionDetailMessagesBinding bind(View view) {
        return (FragmentConsumptionDetailMessagesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_consumption_detail_messages);
    }
}
