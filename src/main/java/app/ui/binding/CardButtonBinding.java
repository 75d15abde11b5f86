/*
 * Abstract data-binding base for one layout. It holds a button, a ConstraintLayout, an error text
 * view and a nested IncludedBinding. Subclasses such as ScrollFooterBinding map the views and pass
 * them in, and the constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CardButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView textviewErrorCreditCard;
    /**
     * This may be null, because ScrollFooterBinding passes null when slot 2 of its mapped views is
     * empty.
     */
    public final IncludedBinding contentBinding;

    public CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ConstraintLayout contentLayout, TextView textviewErrorCreditCard, IncludedBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.textviewErrorCreditCard = textviewErrorCreditCard;
        this.contentBinding = contentBinding;
    }
}
