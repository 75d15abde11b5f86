/*
 * Binds the fragment's layout to its fields and click handlers. The constructor looks up each
 * required view in the source view, assigns the typed fields and attaches debouncing click
 * listeners that call the fragment's click methods. It keeps each clicked view so unbind can later
 * remove its listener, and then clears the fragment's fields. unbind may run only once for each
 * binding.
 */
package com.melbelia.presentation.modules.consumption.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.consumptiondetailview.ConsumptionDetailView;
import com.melbelia.presentation.common.views.dateselector.DateSelector;
import com.melbelia.presentation.common.views.viewpager.IndicatorViewPager;

public class ConsumptionVoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConsumptionVoiceFragment target;

  /**
   * This field and the four below hold the click-bound views, kept only so unbind can remove their
   * listeners.
   */
  private View view2131296435;

  private View view2131296394;

  private View view2131296306;

  private View view2131296305;

  private View view2131296458;

  @UiThread
  public ConsumptionVoiceFragment_ViewBinding(final ConsumptionVoiceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.date_selector, "field 'dateSelector'", DateSelector.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicator_viewpager, "field 'indicatorViewPager'", IndicatorViewPager.class);
    target.voiceCallRecyclerView = Utils.findRequiredViewAsType(source, R.id.consumption_list, "field 'voiceCallRecyclerView'", RecyclerView.class);
    target.consumptionDetailView = Utils.findRequiredViewAsType(source, R.id.consumption_detail_view, "field 'consumptionDetailView'", ConsumptionDetailView.class);
    target.layoutConsumptionList = Utils.findRequiredViewAsType(source, R.id.layout_consumption_list, "field 'layoutConsumptionList'", LinearLayout.class);
    target.layoutPagination = Utils.findRequiredViewAsType(source, R.id.load_more_layout, "field 'layoutPagination'", LinearLayout.class);
    // invoice_bt is both a field and a click target, so it is looked up once, cast for the field
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.invoice_bt, "field 'btGoToInvoice' and method 'onClickFooterOptions'");
    target.btGoToInvoice = Utils.castView(view, R.id.invoice_bt, "field 'btGoToInvoice'", Button.class);
    view2131296435 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before the
    // handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFooterOptions(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.extra_bt, "field 'btExtraBundles' and method 'onClickFooterOptions'");
    target.btExtraBundles = Utils.castView(view, R.id.extra_bt, "field 'btExtraBundles'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFooterOptions(clicked);
      }
    });
    // The load more and load all buttons are bound only for clicks and get no field.
    view = Utils.findRequiredView(source, R.id.bt_load_more, "method 'onClickLoadMore'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLoadMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_load_all, "method 'onClickLoadAll'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLoadAll();
      }
    });
    // limit_bt shares onClickFooterOptions with the other footer buttons; that method tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.limit_bt, "method 'onClickFooterOptions'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFooterOptions(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionVoiceFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelector = null;
    target.indicatorViewPager = null;
    target.voiceCallRecyclerView = null;
    target.consumptionDetailView = null;
    target.layoutConsumptionList = null;
    target.layoutPagination = null;
    target.btGoToInvoice = null;
    target.btExtraBundles = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener objects.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
