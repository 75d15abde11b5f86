/*
 * Connects a ConsumptionDetailViewHolder's detailText and separator fields to views found by id
 * under the given source view, and clears them again on unbind.
 */
package com.melbelia.presentation.common.views.consumptiondetailview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class ConsumptionDetailViewHolder_ViewBinding implements Unbinder {
  private ConsumptionDetailViewHolder target;

  @UiThread
  public ConsumptionDetailViewHolder_ViewBinding(ConsumptionDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the error raised when the id
    // is absent.
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detailText'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.detailText = null;
    target.separator = null;
  }
}
