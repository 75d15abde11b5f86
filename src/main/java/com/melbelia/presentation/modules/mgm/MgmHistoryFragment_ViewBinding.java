/*
 * Binds the fragment's views by id when constructed and clears them in unbind. The constructor
 * looks up each required view in source, assigns it to the fragment's fields and wires both use
 * buttons to onClickUseButtons through debouncing listeners. Unbind reverses this, so the fragment
 * holds no views once its layout is gone.
 */
package com.melbelia.presentation.modules.mgm;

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

public class MgmHistoryFragment_ViewBinding implements Unbinder {
  private MgmHistoryFragment target;

  private View viewUsePointsButton;
  private View viewUseGigasButton;

  @UiThread
  public MgmHistoryFragment_ViewBinding(final MgmHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so the layout must contain all five ids.
    target.mgmText = Utils.findRequiredViewAsType(source, R.id.mgm_text, "field 'mgmText'", TextView.class);
    target.mgmMonthText = Utils.findRequiredViewAsType(source, R.id.mgm_month, "field 'mgmMonthText'", TextView.class);
    target.mgmYearText = Utils.findRequiredViewAsType(source, R.id.mgm_year, "field 'mgmYearText'", TextView.class);
    target.mgmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mgm_list, "field 'mgmRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", InfoTitleBar.class);
    viewUsePointsButton = Utils.findRequiredView(source, R.id.use_points_button, "method 'onClickUseButtons'");
    viewUsePointsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickUseButtons();
      }
    });
    viewUseGigasButton = Utils.findRequiredView(source, R.id.use_gigas_button, "method 'onClickUseButtons'");
    viewUseGigasButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickUseButtons();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MgmHistoryFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgmText = null;
    target.mgmMonthText = null;
    target.mgmYearText = null;
    target.mgmRecyclerView = null;
    target.titleBar = null;

    // Listeners are removed so the button views no longer refer back to the fragment.
    viewUsePointsButton.setOnClickListener(null);
    viewUsePointsButton = null;
    viewUseGigasButton.setOnClickListener(null);
    viewUseGigasButton = null;
  }
}
