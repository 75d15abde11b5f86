/*
 * Holds final references to a card layout's LottieAnimationView, CardView, image view, divider,
 * web view and title text. The constructor passes its first three arguments to ViewDataBinding and
 * copies the six views, in parameter order, into the same-named fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLottieCardBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final CardView cardView;
    public final ImageView imageView;
    public final View divider;
    public final WebView webView;
    public final TextView titleText;

    /**
     * No argument is checked, so a null view is stored as null.
     */
    public AbstractLottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LottieAnimationView animationView, CardView cardView, ImageView imageView,
                                     View divider, WebView webView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.divider = divider;
        this.webView = webView;
        this.titleText = titleText;
    }
}
