/*
 * Holds final references to six views of one layout (a button, a recycler list, three text views
 * and a divider) for a concrete subclass to supply once it has found them in the inflated tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionListBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final View divider;

    /**
     * Each view argument is stored as given, with no null check. localFieldCount goes to the base
     * binding as its count of observed fields.
     */
    public ActionListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button actionButton, androidx.recyclerview.widget.RecyclerView itemsList, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.divider = divider;
    }

}
