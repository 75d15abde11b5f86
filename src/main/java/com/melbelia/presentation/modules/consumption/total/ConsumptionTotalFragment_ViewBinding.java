/*
 * Looks up the fragment's views under a given root view, stores them in its fields and routes
 * clicks on the invoice, extra and limit buttons to onClickFooterOptions. The clickable views are
 * also kept here so unbind can detach their listeners. unbind clears every field that the
 * constructor set and may run only once.
 */
package com.melbelia.presentation.modules.consumption.total;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.charts.ConsumptionPieChart;
import com.melbelia.presentation.common.views.dateselector.DateSelector;

public class ConsumptionTotalFragment_ViewBinding implements Unbinder {
  private ConsumptionTotalFragment target;

  /**
   * Each of these three fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131296394;

  private View view2131296435;

  private View view2131296458;

  @UiThread
  public ConsumptionTotalFragment_ViewBinding(final ConsumptionTotalFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes the lookup throw; the quoted text names the
    // field in that message.
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.date_selector, "field 'dateSelector'", DateSelector.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.comsumption_total_chart, "field 'pieChart'", ConsumptionPieChart.class);
    target.consumptionList = Utils.findRequiredViewAsType(source, R.id.comsumption_list, "field 'consumptionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invoice_bt, "field 'btGoToInvoice' and method 'onClickFooterOptions'");
    target.btGoToInvoice = Utils.castView(view, R.id.invoice_bt, "field 'btGoToInvoice'", Button.class);
    view2131296435 = view;
    // Debouncing listeners drop clicks that follow one another too quickly, so a double tap does
    // not navigate twice.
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
    // The limit button has no field on the fragment, only the click handler, so this class keeps
    // the only reference used for unbinding.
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
    ConsumptionTotalFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelector = null;
    target.pieChart = null;
    target.consumptionList = null;
    target.btGoToInvoice = null;
    target.btExtraBundles = null;

    // Listeners are removed so the buttons no longer hold a reference to the fragment through the
    // anonymous classes.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
