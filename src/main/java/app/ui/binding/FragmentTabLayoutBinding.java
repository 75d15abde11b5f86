package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_tab_layout: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentTabLayoutBinding extends ViewDataBinding {

    public final TabLayout tablayout;

    public FragmentTabLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tablayout) {
        super(bindingComponent, root, localFieldCount);
        this.tablayout = tablayout;
    }

    public static FragmentTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentTabLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTabLayoutBinding bind(View view) {
        return (FragmentTabLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tab_layout);
    }
}
