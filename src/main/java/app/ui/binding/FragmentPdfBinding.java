package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_pdf. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentPdfBinding extends ViewDataBinding {

    public FragmentPdfBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPdfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPdfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pdf, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPdfBinding bind(View view) {
        return (FragmentPdfBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pdf);
    }
}
