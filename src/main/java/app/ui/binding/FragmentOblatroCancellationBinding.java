package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_oblatro_cancellation: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentOblatroCancellationBinding extends ViewDataBinding {

    public final View isInitialized;
    public final WebView webView;

    public FragmentOblatroCancellationBinding(Object bindingComponent, View root, int localFieldCount,
            View isInitialized,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.isInitialized = isInitialized;
        this.webView = webView;
    }

    public static FragmentOblatroCancellationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentOblatroCancellationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oblatro_cancellation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOblatroCancellationBinding bind(View view) {
        return (FragmentOblatroCancellationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_oblatro_cancellation);
    }
}
