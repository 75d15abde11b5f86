/*
 * Assigns LineSelectorViewHolder's annotated fields from the row view and clears them on unbind.
 * It sets no click listeners, because the holder attaches its own in render. Every lookup is
 * required, so a row layout that lacks one of the ids, or holds a view of another type there,
 * fails as soon as the holder is built.
 */
package com.melbelia.presentation.common.views.lineselector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class LineSelectorViewHolder_ViewBinding implements Unbinder {
  private LineSelectorViewHolder target;

  @UiThread
  public LineSelectorViewHolder_ViewBinding(LineSelectorViewHolder target, View source) {
    // Kept so that unbind can clear the fields and detect a repeated call.
    this.target = target;

    target.startIconView = Utils.findRequiredViewAsType(source, R.id.star_icon, "field 'startIconView'", ImageView.class);
    target.startIconFrame = Utils.findRequiredViewAsType(source, R.id.star_icon_frame, "field 'startIconFrame'", FrameLayout.class);
    target.selectorIconView = Utils.findRequiredViewAsType(source, R.id.selector_icon, "field 'selectorIconView'", ImageView.class);
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phoneName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineSelectorViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.startIconView = null;
    target.startIconFrame = null;
    target.selectorIconView = null;
    target.phoneName = null;
    target.phoneNumber = null;
    target.separator = null;
  }
}
