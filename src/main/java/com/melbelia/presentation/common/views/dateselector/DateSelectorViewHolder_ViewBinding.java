/*
 * Finds the row's separator and its two date texts by id and assigns them to the holder's fields.
 * unbind clears those fields.
 */
package com.melbelia.presentation.common.views.dateselector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class DateSelectorViewHolder_ViewBinding implements Unbinder {
  private DateSelectorViewHolder target;

  @UiThread
  public DateSelectorViewHolder_ViewBinding(DateSelectorViewHolder target, View source) {
    this.target = target;

    // The required-view lookups fail with an exception when an id is missing from the row layout.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.fromDate = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'fromDate'", TextView.class);
    target.toDate = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'toDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectorViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
    target.fromDate = null;
    target.toDate = null;
  }
}
