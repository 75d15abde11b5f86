package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_bundle_app_rating: its two buttons; the root is reached through getRoot().
 */
public abstract class DialogBundleAppRatingBinding extends ViewDataBinding {

    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;

    public DialogBundleAppRatingBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button firstButton, android.widget.Button secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static DialogBundleAppRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogBundleAppRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bundle_app_rating, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBundleAppRatingBinding bind(View view) {
        return (DialogBundleAppRatingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bundle_app_rating);
    }
}
