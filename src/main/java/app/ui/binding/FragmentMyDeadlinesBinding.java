package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_my_deadlines. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentMyDeadlinesBinding extends ViewDataBinding {

    public FragmentMyDeadlinesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentMyDeadlinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMyDeadlinesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_deadlines, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyDeadlinesBinding bind(View view) {
        return (FragmentMyDeadlinesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_deadlines);
    }
}
