package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import g0.f_2;
import g0.n_2;

/**
 * Holder for an image with title and subtitle text.
 */
public abstract class AbstractImageTextBinding extends n_2 {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    public AbstractImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static AbstractImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Called before delegating with a null binding component.
        f_2.d();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static AbstractImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if n_2.x returns anything other than an
        // AbstractImageTextBinding for this layout id.
        return (AbstractImageTextBinding) n_2.x(inflater, 2131558675, root, attachToRoot, bindingComponent);
    }
}
