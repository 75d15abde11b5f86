/*
 * Binds a LineSelector's views and click handlers through ButterKnife, and releases them again in
 * unbind. The constructor looks up each required view in the source view by its id and assigns it
 * to the target's fields. It wires the title layout and the dim background to the target's click
 * methods through debouncing listeners. It keeps those two views so unbind can detach their
 * listeners. unbind may be called once per binding.
 */
package com.melbelia.presentation.common.views.lineselector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;

public class LineSelector_ViewBinding implements Unbinder {
  private LineSelector target;

  private View titleLayoutView;

  private View dimBackgroundView;

  @UiThread
  public LineSelector_ViewBinding(LineSelector target) {
    // The selector acts as its own view root, so its views are searched for within itself.
    this(target, target);
  }

  @UiThread
  public LineSelector_ViewBinding(final LineSelector target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an exception naming the quoted field if the id is
    // missing from the layout or the view has a different type, so a layout change surfaces here
    // rather than as a later null.
    target.layoutSelector = Utils.findRequiredViewAsType(source, R.id.layout_selector, "field 'layoutSelector'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.selector, "field 'recyclerView'", RecyclerView.class);
    target.startIconView = Utils.findRequiredViewAsType(source, R.id.star_icon, "field 'startIconView'", ImageView.class);
    target.selectorIconView = Utils.findRequiredViewAsType(source, R.id.selector_icon, "field 'selectorIconView'", ImageView.class);
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phoneName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", TextView.class);
    // The same view both fills a field and receives a click handler, so it is found once and then
    // cast, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'clickLineSelector'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    titleLayoutView = view;
    // The debouncing listener drops clicks that arrive right after one it has already handled, so
    // a double tap calls clickLineSelector once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLineSelector(clicked);
      }
    });
    // The dim background is wired the same way as the title layout, with its own debounced click
    // handler.
    view = Utils.findRequiredView(source, R.id.dim_background, "field 'dimBackground' and method 'clickDimBackground'");
    target.dimBackground = Utils.castView(view, R.id.dim_background, "field 'dimBackground'", LinearLayout.class);
    dimBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDimBackground(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineSelector target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields that may
    // belong to a rebound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSelector = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.startIconView = null;
    target.selectorIconView = null;
    target.phoneName = null;
    target.phoneNumber = null;
    target.separator = null;
    target.titleLayout = null;
    target.dimBackground = null;

    // The listeners hold the target, so they are removed before the view references are dropped.
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    dimBackgroundView.setOnClickListener(null);
    dimBackgroundView = null;
  }
}
