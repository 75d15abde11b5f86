/*
 * Holds typed references to the views of one animated status layout, so callers reach them as
 * fields instead of by lookup. The abstract class only stores the references, and a subclass
 * supplies the views and the binding behaviour.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedStatusBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;


    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    /**
     * The first three arguments go to ViewDataBinding unchanged. Each of the seven view arguments
     * is stored in the field that matches its position, and the plain view argument becomes
     * dividerView.
     */
    public AnimatedStatusBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, ImageView imageView, View view, TextView textTitle, TextView textView2, TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = lottieAnimationView;
        this.container = linearLayout;
        this.iconView = imageView;
        this.dividerView = view;
        this.titleText = textTitle;
        this.subtitleText = textView2;
        this.captionText = textView3;
    }
}
