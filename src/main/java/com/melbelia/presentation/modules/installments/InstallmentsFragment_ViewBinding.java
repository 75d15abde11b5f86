/*
 * Looks up each required view in the fragment's layout, assigns it to the matching field, and
 * connects the store-button and banner clicks to the fragment's methods through debouncing
 * listeners. The target and both clickable views are kept so that unbind can clear the fields and
 * remove the listeners. A missing view id fails during construction, and a second unbind throws
 * IllegalStateException.
 */
package com.melbelia.presentation.modules.installments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;

public class InstallmentsFragment_ViewBinding implements Unbinder {
  private InstallmentsFragment target;

  /**
   * Holds the store button so that unbind can remove its click listener.
   */
  private View view2131296605;

  /**
   * Holds the banner view, which has no field on the fragment and is kept only so its listener can
   * be removed.
   */
  private View view2131296298;

  @UiThread
  public InstallmentsFragment_ViewBinding(final InstallmentsFragment target, View source) {
    this.target = target;

    View view;
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    // One lookup of store_button serves both the btStore field and the clickStoreButton handler.
    view = Utils.findRequiredView(source, R.id.store_button, "field 'btStore' and method 'clickStoreButton'");
    target.btStore = Utils.castView(view, R.id.store_button, "field 'btStore'", Button.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickStoreButton(clickedView);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.noDataInfoLayout = Utils.findRequiredViewAsType(source, R.id.no_data_info_list, "field 'noDataInfoLayout'", LinearLayout.class);
    target.installmentsList = Utils.findRequiredViewAsType(source, R.id.installments_list, "field 'installmentsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.banner_layout, "method 'onClickBanner'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBanner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallmentsFragment target = this.target;
    // target is set to null first, so any later unbind call fails here instead of clearing fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.btStore = null;
    target.parentLayout = null;
    target.noDataLayout = null;
    target.noDataInfoLayout = null;
    target.installmentsList = null;

    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
