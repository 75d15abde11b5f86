package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_mgm_movements_detail. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentMgmMovementsDetailBinding extends ViewDataBinding {

    public FragmentMgmMovementsDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentMgmMovementsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMgmMovementsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mgm_movements_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMgmMovementsDetailBinding bind(View view) {
        return (FragmentMgmMovementsDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mgm_movements_detail);
    }
}
