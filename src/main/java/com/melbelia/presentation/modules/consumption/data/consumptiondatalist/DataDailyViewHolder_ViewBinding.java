/*
 * Looks up the five views of a daily data row by id, stores them in the holder's fields, and
 * clears them again on unbind.
 */
package com.melbelia.presentation.modules.consumption.data.consumptiondatalist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class DataDailyViewHolder_ViewBinding implements Unbinder {
  private DataDailyViewHolder target;

  @UiThread
  public DataDailyViewHolder_ViewBinding(DataDailyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is of another type,
    // and the message names the field.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.rowView = Utils.findRequiredViewAsType(source, R.id.row, "field 'rowView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDailyViewHolder target = this.target;
    // A second unbind fails, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.sizeText = null;
    target.typeText = null;
    target.priceText = null;
    target.rowView = null;
  }
}
