package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_consumption_detail_voice. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentConsumptionDetailVoiceBinding extends ViewDataBinding {

    public FragmentConsumptionDetailVoiceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentConsumptionDetailVoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentConsumptionDetailVoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consumption_detail_voice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsumptionDetailVoiceBinding bind(View view) {
        return (FragmentConsumptionDetailVoiceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_consumption_detail_voice);
    }
}
