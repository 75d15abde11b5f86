/*
 * Abstract base that keeps final references to seven views of one layout: two buttons, a
 * LinearLayout, a divider and three text views. A concrete subclass finds the views and passes
 * them in. This class forwards the binding component, root and local field count to
 * ViewDataBinding and then stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding2 extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final LinearLayout layout;

    public final View divider;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView bodyView;

    public ButtonsBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button firstButton,
            Button secondButton,
            LinearLayout layout,
            View divider,
            TextView titleView,
            TextView subtitleView,
            TextView bodyView) {
        // The ViewDataBinding constructor must run first, and the view fields are assigned only
        // after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.layout = layout;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
    }
}
