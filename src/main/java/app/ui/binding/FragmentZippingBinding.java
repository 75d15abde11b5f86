package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_zipping: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentZippingBinding extends ViewDataBinding {

    public final View isInitialized;
    public final ViewPager2 pager;

    public FragmentZippingBinding(Object bindingComponent, View root, int localFieldCount,
            View isInitialized,
            ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.isInitialized = isInitialized;
        this.pager = pager;
    }

    public static FragmentZippingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentZippingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zipping, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentZippingBinding bind(View view) {
        return (FragmentZippingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zipping);
    }
}
