/*
 * Holds a splash layout's animation view and root constraint layout, plus two variable fields: a
 * view model and a fragment. Subclasses implement both setters. Only the view model has a getter
 * here, and it returns the stored field as it is.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    // variables
    public app.login2.LoginViewModel mViewModel;
    public melbelia.presentation.features.init.splash.SplashFragment mFragment;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animation
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.rootLayout = rootLayout;
    }
    /**
     * The subclass decides what storing each variable triggers; getViewModel below only returns
     * whatever was last stored.
     */
    public abstract void setViewModel(@Nullable app.login2.LoginViewModel ViewModel);
    @Nullable
    public app.login2.LoginViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setFragment(@Nullable melbelia.presentation.features.init.splash.SplashFragment Fragment);

}
