package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for panels with a button, an icon, a divider and three text views. Subclasses pass views in
 * this order, and the three TextViews can be swapped without a compile error.
 */
public abstract class ActionPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    /**
     * Views are kept as passed, and none of the fields can be reassigned.
     */
    public ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, LinearLayout panel, ImageView icon, View divider, TextView labelText,
            TextView valueText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.panel = panel;
        this.icon = icon;
        this.divider = divider;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
