/*
 * Connects HomeActivity's view fields and click handlers to views found under a root view, which
 * defaults to the window's decor view. The constructor looks up each required view by id, sets the
 * typed fields, and attaches debounced click listeners that call onMenuButtonPressed,
 * onToolbarBackButtonPressed and logout. The three clicked views are kept so unbind can detach
 * their listeners; unbind clears all of it and may run only once.
 */
package com.melbelia.presentation.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.footer.FooterToolbar;
import com.melbelia.presentation.common.views.lineselector.LineSelector;
import com.melbelia.presentation.common.views.menuview.SideMenu;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeActivity target;

  private View view2131296481;

  private View view2131296294;

  private View view2131296474;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or of the wrong
    // type, so the layout must hold all these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineSelector = Utils.findRequiredViewAsType(source, R.id.line_selector, "field 'lineSelector'", LineSelector.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'sideMenu'", SideMenu.class);
    target.footerToolbar = Utils.findRequiredViewAsType(source, R.id.footer_toolbar, "field 'footerToolbar'", FooterToolbar.class);
    view = Utils.findRequiredView(source, R.id.menuButton, "field 'btMenu' and method 'onMenuButtonPressed'");
    target.btMenu = Utils.castView(view, R.id.menuButton, "field 'btMenu'", ImageButton.class);
    view2131296481 = view;
    // The debouncing listener drops taps that arrive while a click is still being handled, so a
    // quick double tap runs onMenuButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "field 'btBack' and method 'onToolbarBackButtonPressed'");
    target.btBack = Utils.castView(view, R.id.backButton, "field 'btBack'", ImageButton.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarBackButtonPressed(p0);
      }
    });
    // The logout view has no field on the target; it is kept only here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lineSelector = null;
    target.drawer = null;
    target.sideMenu = null;
    target.footerToolbar = null;
    target.btMenu = null;
    target.btBack = null;

    // Removing the listeners drops the views' references to the target before the stored views are
    // cleared.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
  }
}
