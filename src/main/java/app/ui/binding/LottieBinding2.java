/*
 * Abstract holder for one LottieAnimationView, which a subclass such as LottieScreenBinding passes
 * in and which never changes afterwards.
 */
package app.ui.binding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class LottieBinding2 extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public LottieBinding2(Object obj, View view, int localFieldCount, LottieAnimationView lottieAnimationView) {
        super(obj, view, localFieldCount);
        this.animationView = lottieAnimationView;
    }
}
