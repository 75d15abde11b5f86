/*
 * Binds InvoiceRow's annotated fields to views in its layout and sends share-button taps to
 * onClickShare; unbind undoes all of it. The required-view lookups in Utils fail at construction
 * if a view is missing or has the wrong type.
 */
package com.melbelia.presentation.common.views.invoicerow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;

public class InvoiceRow_ViewBinding implements Unbinder {
  private InvoiceRow target;

  private View shareButtonView;

  @UiThread
  public InvoiceRow_ViewBinding(InvoiceRow target) {
    // The row is both the target and the view that is searched, because its layout is inflated
    // into itself.
    this(target, target);
  }

  @UiThread
  public InvoiceRow_ViewBinding(final InvoiceRow target, View source) {
    this.target = target;

    View view;
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_name, "field 'invoiceTitle'", TextView.class);
    target.invoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoice_amount, "field 'invoiceAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'shareLayout' and method 'onClickShare'");
    target.shareLayout = Utils.castView(view, R.id.bt_share, "field 'shareLayout'", LinearLayout.class);
    // Kept so that unbind can detach the click listener.
    shareButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the reset it posts has run,
    // so a quick double tap calls onClickShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShare(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceRow target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceTitle = null;
    target.invoiceAmount = null;
    target.shareLayout = null;

    // Clearing the listener stops the share view from holding the row through the anonymous class.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
