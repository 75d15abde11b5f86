/*
 * Connects a ConsumptionDataFragment to its layout. The constructor looks up each required view
 * under the given root, assigns the fragment's fields and sends clicks on the invoice, extra and
 * limit buttons to onClickFooterOptions. The three clickable views are kept in fields so that
 * unbind can remove their listeners. unbind clears everything the constructor set and may run only
 * once.
 */
package com.melbelia.presentation.modules.consumption.data;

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

public class ConsumptionDataFragment_ViewBinding implements Unbinder {
  private ConsumptionDataFragment target;

  private View view2131296435;

  private View view2131296394;

  private View view2131296458;

  @UiThread
  public ConsumptionDataFragment_ViewBinding(final ConsumptionDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // another view type. A layout change that drops one of these views therefore fails at bind
    // time.
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.date_selector, "field 'dateSelector'", DateSelector.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicator_viewpager, "field 'indicatorViewPager'", IndicatorViewPager.class);
    target.messagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.consumption_list, "field 'messagesRecyclerView'", RecyclerView.class);
    target.consumptionDetailView = Utils.findRequiredViewAsType(source, R.id.consumption_detail_view, "field 'consumptionDetailView'", ConsumptionDetailView.class);
    target.layoutConsumptionList = Utils.findRequiredViewAsType(source, R.id.layout_consumption_list, "field 'layoutConsumptionList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.invoice_bt, "field 'btGoToInvoice' and method 'onClickFooterOptions'");
    target.btGoToInvoice = Utils.castView(view, R.id.invoice_bt, "field 'btGoToInvoice'", Button.class);
    view2131296435 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onClickFooterOptions only once.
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
    // The limit button has a click handler but no fragment field, so this reference is the only
    // way unbind can reach it.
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
    ConsumptionDataFragment target = this.target;
    // Setting target to null right after this check makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelector = null;
    target.indicatorViewPager = null;
    target.messagesRecyclerView = null;
    target.consumptionDetailView = null;
    target.layoutConsumptionList = null;
    target.btGoToInvoice = null;
    target.btExtraBundles = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
