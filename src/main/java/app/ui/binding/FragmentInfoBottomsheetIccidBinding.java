package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_info_bottomsheet_iccid. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInfoBottomsheetIccidBinding extends ViewDataBinding {

    public FragmentInfoBottomsheetIccidBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInfoBottomsheetIccidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInfoBottomsheetIccidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_bottomsheet_iccid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInfoBottomsheetIccidBinding bind(View view) {
        return (FragmentInfoBottomsheetIccidBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_info_bottomsheet_iccid);
    }
}
