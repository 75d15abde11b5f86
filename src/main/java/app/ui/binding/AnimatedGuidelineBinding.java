/*
 * Abstract ViewDataBinding base that keeps a Guideline and a LottieAnimationView as public final
 * fields, set once from its constructor, while the first three constructor arguments go unchanged
 * to ViewDataBinding.
 */
package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Adds a guideline and an animation view to ViewDataBinding.
 */
public abstract class AnimatedGuidelineBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final LottieAnimationView animationView;

    public AnimatedGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.animationView = animationView;
    }
}
