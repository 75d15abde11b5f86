package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_welcome: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public FragmentWelcomeBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWelcomeBinding bind(View view) {
        return (FragmentWelcomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_welcome);
    }
}
