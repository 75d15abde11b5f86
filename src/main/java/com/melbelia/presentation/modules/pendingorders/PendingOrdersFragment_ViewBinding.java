/*
 * Binds and releases the fragment's list and title bar views. The constructor looks each one up by
 * id in the inflated layout and casts it, and Utils.findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type. unbind nulls both fields and forgets the target, so a
 * second call throws IllegalStateException.
 */
package com.melbelia.presentation.modules.pendingorders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;

public class PendingOrdersFragment_ViewBinding implements Unbinder {
  private PendingOrdersFragment target;

  @UiThread
  public PendingOrdersFragment_ViewBinding(PendingOrdersFragment target, View source) {
    this.target = target;

    target.pendingOrderList = Utils.findRequiredViewAsType(source, R.id.pending_orders_list, "field 'pendingOrderList'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", InfoTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingOrderList = null;
    target.titleBar = null;
  }
}
