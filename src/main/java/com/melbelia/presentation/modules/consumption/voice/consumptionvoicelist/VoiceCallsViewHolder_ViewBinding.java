/*
 * Binds VoiceCallsViewHolder's annotated fields to views in a row, and clears them later. The
 * constructor looks up each id in the source view and assigns it to the matching field, and unbind
 * sets every field back to null. Only one unbind is allowed per binding, because the stored target
 * is cleared on the first call.
 */
package com.melbelia.presentation.modules.consumption.voice.consumptionvoicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class VoiceCallsViewHolder_ViewBinding implements Unbinder {
  private VoiceCallsViewHolder target;

  @UiThread
  public VoiceCallsViewHolder_ViewBinding(VoiceCallsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // only labels that error.
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'phoneName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneNumber'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.callIcon = Utils.findRequiredViewAsType(source, R.id.call_icon, "field 'callIcon'", ImageView.class);
    target.rowView = Utils.findRequiredViewAsType(source, R.id.row, "field 'rowView'", LinearLayout.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCallsViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    target.phoneName = null;
    target.phoneNumber = null;
    target.dateText = null;
    target.durationText = null;
    target.typeText = null;
    target.priceText = null;
    target.callIcon = null;
    target.rowView = null;
    target.leftLayout = null;
  }
}
