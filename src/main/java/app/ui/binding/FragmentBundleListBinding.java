package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_bundle_list: the bundle list and the button that activates the checked bundles.
 */
public abstract class FragmentBundleListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView bundlesRecycler;
    public final android.widget.Button activateBundlesButton;

    public FragmentBundleListBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView bundlesRecycler, android.widget.Button activateBundlesButton) {
        super(bindingComponent, root, localFieldCount);
        this.bundlesRecycler = bundlesRecycler;
        this.activateBundlesButton = activateBundlesButton;
    }

    public static FragmentBundleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentBundleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bundle_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBundleListBinding bind(View view) {
        return (FragmentBundleListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bundle_list);
    }
}
