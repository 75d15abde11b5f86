/*
 * Fills and clears the four view fields of a row holder by id, looking them up under the row view
 * given as source.
 */
package com.melbelia.widget.changesubscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class SubscriptionViewHolder_ViewBinding implements Unbinder {
  private SubscriptionViewHolder target;

  @UiThread
  public SubscriptionViewHolder_ViewBinding(SubscriptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the row layout must
    // hold all four.
    target.selectorIconView = Utils.findRequiredViewAsType(source, R.id.selector_icon, "field 'selectorIconView'", ImageView.class);
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phoneName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionViewHolder target = this.target;
    // Unbinding twice is an error; all four fields are nulled so the holder stops referencing the
    // row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorIconView = null;
    target.phoneName = null;
    target.phoneNumber = null;
    target.separator = null;
  }
}
