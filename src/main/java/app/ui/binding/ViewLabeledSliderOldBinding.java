package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout view_labeled_slider_old. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ViewLabeledSliderOldBinding extends ViewDataBinding {

    public ViewLabeledSliderOldBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewLabeledSliderOldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewLabeledSliderOldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_labeled_slider_old, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLabeledSliderOldBinding bind(View view) {
        return (ViewLabeledSliderOldBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_labeled_slider_old);
    }
}
