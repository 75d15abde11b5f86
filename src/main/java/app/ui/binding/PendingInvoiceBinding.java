/*
 * Holds final references to a pay button, a container, two icons, three text views and a divider.
 * It also keeps a mutable mSelectedInvoice reference to a PaymentInfoBottomSheet. Subclasses must
 * implement setSelectedInvoice, the entry point for that reference, while the constructor only
 * initialises ViewDataBinding and stores the eight views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.features.invoice.pendinginvoices.PaymentInfoBottomSheet;

public abstract class PendingInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  /**
   * Set through setSelectedInvoice. In PendingInvoiceBindingImpl it is read on each click, so a
   * null value makes clicks do nothing.
   */
  public PaymentInfoBottomSheet mSelectedInvoice;

  public PendingInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, LinearLayout container, ImageView startIcon, ImageView endIcon,
      TextView amountText, TextView dateText, TextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.container = container;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.divider = divider;
  }

  public abstract void setSelectedInvoice(@Nullable PaymentInfoBottomSheet selectedInvoice);
}
