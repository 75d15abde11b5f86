package app.ui.binding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import g0.n_2;

/**
 * Base holding one animation view, set once from the subclass constructor.
 */
public abstract class LottieBinding2 extends n_2 {
    public final LottieAnimationView animationView;

    public LottieBinding2(Object obj, View view, int localFieldCount, LottieAnimationView lottieAnimationView) {
        super(obj, view, localFieldCount);
        this.animationView = lottieAnimationView;
    }
}
