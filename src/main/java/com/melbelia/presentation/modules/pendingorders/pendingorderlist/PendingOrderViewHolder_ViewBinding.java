/*
 * Fills a PendingOrderViewHolder's four text-view fields by looking up their ids in a given view,
 * and sets them back to null on unbind. The holder's fields are package-visible, so this class, in
 * the same package, assigns them directly.
 */
package com.melbelia.presentation.modules.pendingorders.pendingorderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class PendingOrderViewHolder_ViewBinding implements Unbinder {
  private PendingOrderViewHolder target;

  @UiThread
  public PendingOrderViewHolder_ViewBinding(PendingOrderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a row layout
    // without one of these views cannot be bound.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingOrderViewHolder target = this.target;
    // Unbinding works once. A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.titleText = null;
    target.descriptionText = null;
    target.phoneText = null;
  }
}
