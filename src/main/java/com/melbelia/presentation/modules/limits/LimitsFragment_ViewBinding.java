/*
 * Connects a LimitsFragment to its inflated layout. The constructor looks up five views and stores
 * them in the fragment's fields, then wires the two tab buttons to onClickAlerts and
 * onClickLimits. unbind reverses this, clearing the fields and listeners so the fragment no longer
 * holds on to the view tree.
 */
package com.melbelia.presentation.modules.limits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;

public class LimitsFragment_ViewBinding implements Unbinder {
  private LimitsFragment target;

  private View view2131296455;

  private View view2131296545;

  /**
   * findRequiredView throws if an id is missing from the source view, and the error message names
   * the field or method that needed it.
   */
  @UiThread
  public LimitsFragment_ViewBinding(final LimitsFragment target, View source) {
    this.target = target;

    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subtitleText'", TextView.class);
    target.viewLeftTriangle = Utils.findRequiredView(source, R.id.triangle_left, "field 'viewLeftTriangle'");
    target.viewRightTriangle = Utils.findRequiredView(source, R.id.triangle_right, "field 'viewRightTriangle'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", InfoTitleBar.class);
    view2131296455 = Utils.findRequiredView(source, R.id.left_bt, "method 'onClickAlerts'");
    // Debouncing listener: repeated taps in quick succession are dropped, so the presenter is not
    // queried several times for a single press.
    view2131296455.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAlerts();
      }
    });
    view2131296545 = Utils.findRequiredView(source, R.id.right_bt, "method 'onClickLimits'");
    view2131296545.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLimits();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitsFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleText = null;
    target.viewLeftTriangle = null;
    target.viewRightTriangle = null;
    target.recyclerView = null;
    target.titleBar = null;

    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
