package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Adds a guideline and an animation view to g0.n_2.
 */
public abstract class AnimatedGuidelineBinding extends g0.n_2 {
    public final Guideline guideline;
    public final LottieAnimationView animationView;

    public AnimatedGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, LottieAnimationView animationView) {
        // The local field count is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.animationView = animationView;
    }
}
