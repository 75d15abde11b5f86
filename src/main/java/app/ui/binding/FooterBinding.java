/*
 * Abstract data-binding base holding a promo button, two icons and two text views for one layout.
 * The constructor hands the binding component, root and local field count to ViewDataBinding. It
 * then stores each view, in argument order, in a final field that never changes afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
    public final Button buttonPromoActionButton;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final TextView textviewPromoActionText;
    public final TextView labelSecond;

    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonPromoActionButton, ImageView iconFirst, ImageView iconSecond, TextView textviewPromoActionText, TextView labelSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPromoActionButton = buttonPromoActionButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.textviewPromoActionText = textviewPromoActionText;
        this.labelSecond = labelSecond;
    }
}
