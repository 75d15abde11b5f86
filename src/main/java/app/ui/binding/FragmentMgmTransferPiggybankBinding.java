package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_mgm_transfer_piggybank. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentMgmTransferPiggybankBinding extends ViewDataBinding {

    public FragmentMgmTransferPiggybankBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentMgmTransferPiggybankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMgmTransferPiggybankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mgm_transfer_piggybank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMgmTransferPiggybankBinding bind(View view) {
        return (FragmentMgmTransferPiggybankBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mgm_transfer_piggybank);
    }
}
