/*
 * Binds a layout with one image view, a title and a subtitle, and offers static inflate helpers.
 * Both helpers end in ViewDataBinding.inflateInternal with the item_my_deadlines_info layout,
 * which inflates that layout and returns the binding built for it.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    public AbstractImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Shortcut that passes a null binding component to the four-argument overload; root and
     * attachToRoot keep their usual LayoutInflater meaning.
     */
    public static AbstractImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With attachToRoot true the new views are added to root; with false, root only supplies
     * layout parameters.
     */
    public static AbstractImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if ViewDataBinding.x returns anything other than an
        // AbstractImageTextBinding for this layout id.
        return (AbstractImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_deadlines_info, root, attachToRoot, bindingComponent);
    }
}
