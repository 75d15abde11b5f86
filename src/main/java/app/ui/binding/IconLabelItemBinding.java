/*
 * Keeps final references to the three views of a list row (an icon, a label and a divider) for the
 * subclass that finds them in the inflated layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelItemBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final android.widget.TextView label;
    public final View divider;

    public IconLabelItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView icon, android.widget.TextView label, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }
}
