/*
 * Connects NotificationDialog's bound fields and its onClickClose handler to views found under a
 * root view, and undoes this in unbind. The constructor fails if a required view is missing or has
 * the wrong type. unbind clears the fields and the click listener, and it may run only once.
 */
package com.melbelia.presentation.modules.notificationdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;

public class NotificationDialog_ViewBinding implements Unbinder {
  private NotificationDialog target;

  /**
   * The close button is kept here so that unbind can remove its listener from that same view.
   */
  private View view2131296331;

  @UiThread
  public NotificationDialog_ViewBinding(final NotificationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_bt, "field 'btClose' and method 'onClickClose'");
    target.btClose = Utils.castView(view, R.id.close_bt, "field 'btClose'", ImageView.class);
    view2131296331 = view;
    // The debouncing listener ignores rapid repeat clicks, so onClickClose is not run twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pageText = Utils.findRequiredViewAsType(source, R.id.page_text, "field 'pageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDialog target = this.target;
    // A second unbind throws because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btClose = null;
    target.viewPager = null;
    target.pageText = null;

    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
