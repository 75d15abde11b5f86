/*
 * Binds the fragment's invoice layout, amount text and pay button to views under a source view,
 * and undoes this in unbind.
 */
package com.melbelia.presentation.modules.pendinginvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.textview.NumberMelbeliaTextView;

public class PendingInvoiceFragment_ViewBinding implements Unbinder {
  private PendingInvoiceFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View view2131296519;

  @UiThread
  public PendingInvoiceFragment_ViewBinding(final PendingInvoiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or, for typed lookups, if the view has
    // another type.
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'invoiceLayout'", LinearLayout.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", NumberMelbeliaTextView.class);
    view = Utils.findRequiredView(source, R.id.pay_amount_button, "method 'onClickPayButton'");
    view2131296519 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to
    // onClickPayButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPayButton(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingInvoiceFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceLayout = null;
    target.amountText = null;

    // Removing the listener drops the button's reference back to the fragment.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
  }
}
