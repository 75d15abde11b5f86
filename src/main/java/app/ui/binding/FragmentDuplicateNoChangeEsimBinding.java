package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_duplicate_no_change_esim. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentDuplicateNoChangeEsimBinding extends ViewDataBinding {

    public FragmentDuplicateNoChangeEsimBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDuplicateNoChangeEsimBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDuplicateNoChangeEsimBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_duplicate_no_change_esim, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDuplicateNoChangeEsimBinding bind(View view) {
        return (FragmentDuplicateNoChangeEsimBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_duplicate_no_change_esim);
    }
}
