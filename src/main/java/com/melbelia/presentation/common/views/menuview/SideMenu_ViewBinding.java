/*
 * Binds the SideMenu's list and text views from its own inflated content through ButterKnife, and
 * wires the logo's long press to longClickLogo. The constructor fails if any required id is
 * missing. unbind clears the fields, removes the long-press listener, and may run only once.
 */
package com.melbelia.presentation.common.views.menuview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class SideMenu_ViewBinding implements Unbinder {
  private SideMenu target;

  private View logoView;

  @UiThread
  public SideMenu_ViewBinding(SideMenu target) {
    this(target, target);
  }

  @UiThread
  public SideMenu_ViewBinding(final SideMenu target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lst_menu_items, "field 'recyclerView'", RecyclerView.class);
    target.lineText = Utils.findRequiredViewAsType(source, R.id.line_text, "field 'lineText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.line_state, "field 'stateText'", TextView.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.rate_text, "field 'rateText'", TextView.class);
    // The logo is only looked up to attach a listener, so it fills no field on the target and is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.logo_image, "method 'longClickLogo'");
    logoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        // The boolean result passes through, so a false result leaves the long press unconsumed.
        return target.longClickLogo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SideMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lineText = null;
    target.stateText = null;
    target.rateText = null;

    // The listener refers to the target, so it is detached before the logo reference is dropped.
    logoView.setOnLongClickListener(null);
    logoView = null;
  }
}
