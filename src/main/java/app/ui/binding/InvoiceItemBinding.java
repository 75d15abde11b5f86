package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import melbelia.presentation.features.invoice.invoices.InvoiceInfoDrawerFragment;

/**
 * Holds seven views, all final and assigned once in the constructor.
 */
public abstract class InvoiceItemBinding extends ViewDataBinding {

    public final Button detailsButton;
    public final ImageView statusIcon;
    public final ImageView chevronIcon;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView subtitleText;
    /**
     * This field is neither final nor set by the constructor, so it stays null until something
     * assigns it.
     */
    public InvoiceInfoDrawerFragment invoiceInfoDrawer;

    public InvoiceItemBinding(Object component, View view, int fieldCount, Button detailsButton, ImageView statusIcon, ImageView chevronIcon, TextView titleText, TextView amountText, TextView dateText, TextView subtitleText) {
        super(component, view, fieldCount);
        this.detailsButton = detailsButton;
        this.statusIcon = statusIcon;
        this.chevronIcon = chevronIcon;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
    }
}
