/*
 * Looks up the fragment's views by id in the root view, assigns them to its fields, and attaches
 * debouncing click listeners that call the fragment's handlers. Each clickable view is also kept
 * in a field of its own so unbind can detach its listener later. The constructor is marked to run
 * on the UI thread. unbind nulls every view field and listener and works only once: it clears
 * target, so a second call throws IllegalStateException.
 */
package com.melbelia.presentation.modules.consumption.sms;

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

public class ConsumptionSmsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private ConsumptionSmsFragment target;

  /**
   * This and the following view fields keep the clickable views so unbind can remove their
   * listeners.
   */
  private View view2131296309;

  private View view2131296435;

  private View view2131296394;

  private View view2131296306;

  private View view2131296305;

  private View view2131296458;

  @UiThread
  public ConsumptionSmsFragment_ViewBinding(final ConsumptionSmsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when a required view is missing or has
    // the wrong type.
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.date_selector, "field 'dateSelector'", DateSelector.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicator_viewpager, "field 'indicatorViewPager'", IndicatorViewPager.class);
    target.messagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.consumption_list, "field 'messagesRecyclerView'", RecyclerView.class);
    target.consumptionDetailView = Utils.findRequiredViewAsType(source, R.id.consumption_detail_view, "field 'consumptionDetailView'", ConsumptionDetailView.class);
    target.layoutConsumptionList = Utils.findRequiredViewAsType(source, R.id.layout_consumption_list, "field 'layoutConsumptionList'", LinearLayout.class);
    target.errorLayoutConsumptionList = Utils.findRequiredViewAsType(source, R.id.layout_error_list_sms_consumption, "field 'errorLayoutConsumptionList'", LinearLayout.class);
    // For views that need both a field and a click handler, the lookup is split into
    // findRequiredView and castView, so the same object is stored in the field and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_retry_list_consumption_sms, "field 'btnRetry' and method 'onClickBtnRetry'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry_list_consumption_sms, "field 'btnRetry'", Button.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRetry();
      }
    });
    target.layoutPagination = Utils.findRequiredViewAsType(source, R.id.load_more_layout, "field 'layoutPagination'", LinearLayout.class);
    // The invoice and extra buttons pass the clicked view on, so onClickFooterOptions can switch
    // on its id.
    view = Utils.findRequiredView(source, R.id.invoice_bt, "field 'btGoToInvoice' and method 'onClickFooterOptions'");
    target.btGoToInvoice = Utils.castView(view, R.id.invoice_bt, "field 'btGoToInvoice'", Button.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterOptions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extra_bt, "field 'btExtraBundles' and method 'onClickFooterOptions'");
    target.btExtraBundles = Utils.castView(view, R.id.extra_bt, "field 'btExtraBundles'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterOptions(p0);
      }
    });
    // The load-more, load-all and limit buttons have no field on the fragment; only this binding
    // keeps hold of them.
    view = Utils.findRequiredView(source, R.id.bt_load_more, "method 'onClickLoadMore'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_load_all, "method 'onClickLoadAll'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadAll();
      }
    });
    // limit_bt shares the footer handler, but having no field on the fragment, updateFooter never
    // hides it.
    view = Utils.findRequiredView(source, R.id.limit_bt, "method 'onClickFooterOptions'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterOptions(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionSmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call trips the guard above.
    this.target = null;

    // After this the fragment's view fields are null, so its view callbacks must not run once
    // unbinding has happened.
    target.dateSelector = null;
    target.indicatorViewPager = null;
    target.messagesRecyclerView = null;
    target.consumptionDetailView = null;
    target.layoutConsumptionList = null;
    target.errorLayoutConsumptionList = null;
    target.btnRetry = null;
    target.layoutPagination = null;
    target.btGoToInvoice = null;
    target.btExtraBundles = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // fragment reachable through the views.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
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
