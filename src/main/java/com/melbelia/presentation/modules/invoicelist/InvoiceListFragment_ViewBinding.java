/*
 * Binds InvoiceListFragment's view fields and click handlers to an inflated layout, and undoes
 * both in unbind. The constructor looks up each view by id and throws if a view is missing or of
 * the wrong type. It wires the pending-invoice button and the banner to debounced listeners that
 * call the fragment's handlers. unbind clears the target first, so calling it a second time
 * throws.
 */
package com.melbelia.presentation.modules.invoicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.charts.InvoiceBarChart;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;

public class InvoiceListFragment_ViewBinding implements Unbinder {
  private InvoiceListFragment target;

  /**
   * These two views hold click listeners and are kept only so unbind can detach those listeners.
   */
  private View view2131296307;

  private View view2131296298;

  @UiThread
  public InvoiceListFragment_ViewBinding(final InvoiceListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.invoice_chart, "field 'barChart'", InvoiceBarChart.class);
    target.chartLayout = Utils.findRequiredViewAsType(source, R.id.layout_chart, "field 'chartLayout'", LinearLayout.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'invoiceLayout'", LinearLayout.class);
    target.invoiceListLayout = Utils.findRequiredViewAsType(source, R.id.invoice_list_layout, "field 'invoiceListLayout'", LinearLayout.class);
    // The pending button is looked up once as a plain View. It is then cast to RelativeLayout for
    // the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_pending_invoice, "field 'pendingInvoiceLayout' and method 'onClickPendingInvoice'");
    target.pendingInvoiceLayout = Utils.castView(view, R.id.bt_pending_invoice, "field 'pendingInvoiceLayout'", RelativeLayout.class);
    view2131296307 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap calls onClickPendingInvoice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPendingInvoice();
      }
    });
    target.pendingInvoiceText = Utils.findRequiredViewAsType(source, R.id.text_peding_invoice, "field 'pendingInvoiceText'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", InfoTitleBar.class);
    target.subtitleBar = Utils.findRequiredViewAsType(source, R.id.subtitle_bar, "field 'subtitleBar'", InfoTitleBar.class);
    target.xAxisTextView = Utils.findRequiredViewAsType(source, R.id.x_axis_text, "field 'xAxisTextView'", TextView.class);
    target.yAxisTextView = Utils.findRequiredViewAsType(source, R.id.y_axis_text, "field 'yAxisTextView'", TextView.class);
    // banner_layout is bound to no field, only to the onClickBanner handler.
    view = Utils.findRequiredView(source, R.id.banner_layout, "method 'onClickBanner'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBanner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListFragment target = this.target;
    // target is cleared before the fields, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.chartLayout = null;
    target.invoiceLayout = null;
    target.invoiceListLayout = null;
    target.pendingInvoiceLayout = null;
    target.pendingInvoiceText = null;
    target.titleBar = null;
    target.subtitleBar = null;
    target.xAxisTextView = null;
    target.yAxisTextView = null;

    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
