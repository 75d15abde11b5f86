package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout view_labeled_slider. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ViewLabeledSliderBinding extends ViewDataBinding {

    public ViewLabeledSliderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewLabeledSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewLabeledSliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_labeled_slider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLabeledSliderBinding bind(View view) {
        return (ViewLabeledSliderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_labeled_slider);
    }
}
