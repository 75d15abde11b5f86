/*
 * Connects an InstallmentViewHolder to its row: the constructor looks up each of the eleven
 * TextViews by id and stores it in the matching holder field, and unbind clears them all so the
 * holder no longer references the views.
 */
package com.melbelia.presentation.modules.installments.installmentlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class InstallmentViewHolder_ViewBinding implements Unbinder {
  private InstallmentViewHolder target;

  @UiThread
  public InstallmentViewHolder_ViewBinding(InstallmentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source view or is not a TextView;
    // the quoted field name appears in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
    target.firstIntallmentText = Utils.findRequiredViewAsType(source, R.id.first_installment_text, "field 'firstIntallmentText'", TextView.class);
    target.monthFeeText = Utils.findRequiredViewAsType(source, R.id.month_fee_text, "field 'monthFeeText'", TextView.class);
    target.monthNumberText = Utils.findRequiredViewAsType(source, R.id.month_number_text, "field 'monthNumberText'", TextView.class);
    target.buyDateText = Utils.findRequiredViewAsType(source, R.id.buy_date_text, "field 'buyDateText'", TextView.class);
    target.paidFeeText = Utils.findRequiredViewAsType(source, R.id.paid_fee_text, "field 'paidFeeText'", TextView.class);
    target.paidAmountText = Utils.findRequiredViewAsType(source, R.id.paid_amount_text, "field 'paidAmountText'", TextView.class);
    target.pendingFeeText = Utils.findRequiredViewAsType(source, R.id.pending_fee_text, "field 'pendingFeeText'", TextView.class);
    target.pendingAmountText = Utils.findRequiredViewAsType(source, R.id.pending_amount_text, "field 'pendingAmountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallmentViewHolder target = this.target;
    // unbind works once: target is nulled first, so a second call throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must be added
    // to the other.
    target.titleText = null;
    target.phoneText = null;
    target.amountText = null;
    target.firstIntallmentText = null;
    target.monthFeeText = null;
    target.monthNumberText = null;
    target.buyDateText = null;
    target.paidFeeText = null;
    target.paidAmountText = null;
    target.pendingFeeText = null;
    target.pendingAmountText = null;
  }
}
