package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_info_bottomsheet_imageview. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInfoBottomsheetImageviewBinding extends ViewDataBinding {

    public FragmentInfoBottomsheetImageviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInfoBottomsheetImageviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInfoBottomsheetImageviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_bottomsheet_imageview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInfoBottomsheetImageviewBinding bind(View view) {
        return (FragmentInfoBottomsheetImageviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_info_bottomsheet_imageview);
    }
}
