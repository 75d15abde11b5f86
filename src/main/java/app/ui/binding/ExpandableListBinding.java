/*
 * Abstract base that stores ten views as final fields: two buttons, a RecyclerView, a divider and
 * six TextViews. A concrete binding's constructor hands them in, and this class binds nothing
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button cancelButton;

    public final RecyclerView recyclerExpiredBundles;

    public final View divider;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView footerText;

    public final TextView actionText;

    /**
     * Subclasses must follow this parameter order. ExpandableDetailsBinding passes its slots in
     * this order, and the recyclerView argument lands in recyclerExpiredBundles.
     */
    public ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button cancelButton, RecyclerView recyclerView, View divider, TextView titleText, TextView messageText, TextView labelText, TextView valueText, TextView footerText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.recyclerExpiredBundles = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.actionText = actionText;
    }
}
