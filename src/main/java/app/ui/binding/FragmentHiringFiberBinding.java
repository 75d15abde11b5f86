package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_hiring_fiber. Holds the views its screen reaches; the bar under it is a row binding.
 */
public abstract class FragmentHiringFiberBinding extends ViewDataBinding {

    public final TextView fiberSelectorTitle;

    public final ImageView fiberSelectorInfoIcon;

    public final Spinner fiberSelectorSpinner;

    public final ItemRowBinding2 innerBinding;

    public FragmentHiringFiberBinding(Object bindingComponent, View root, int localFieldCount, TextView fiberSelectorTitle, ImageView fiberSelectorInfoIcon, Spinner fiberSelectorSpinner, ItemRowBinding2 innerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.fiberSelectorTitle = fiberSelectorTitle;
        this.fiberSelectorInfoIcon = fiberSelectorInfoIcon;
        this.fiberSelectorSpinner = fiberSelectorSpinner;
        this.innerBinding = innerBinding;
    }

    public static FragmentHiringFiberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHiringFiberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hiring_fiber, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHiringFiberBinding bind(View view) {
        return (FragmentHiringFiberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hiring_fiber);
    }
}
