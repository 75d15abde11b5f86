/*
 * Connects a ConsumptionDetailView's seven view fields and its clickLineSelector handler to views
 * found under a source view, and removes both on unbind. The one-argument constructor uses the
 * view itself as the source, so lookups search its own inflated children.
 */
package com.melbelia.presentation.common.views.consumptiondetailview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.textview.NumberMelbeliaTextView;

public class ConsumptionDetailView_ViewBinding implements Unbinder {
  private ConsumptionDetailView target;

  private View view2131296445;

  @UiThread
  public ConsumptionDetailView_ViewBinding(ConsumptionDetailView target) {
    this(target, target);
  }

  @UiThread
  public ConsumptionDetailView_ViewBinding(final ConsumptionDetailView target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subtitleTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.number_text, "field 'numberTextView'", NumberMelbeliaTextView.class);
    target.auxNumberTextView = Utils.findRequiredViewAsType(source, R.id.number_text_aux, "field 'auxNumberTextView'", NumberMelbeliaTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.selectorIconView = Utils.findRequiredViewAsType(source, R.id.selector_icon, "field 'selectorIconView'", ImageView.class);
    target.disclaimerView = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimerView'", TextView.class);
    // The clicked layout is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.layout, "method 'clickLineSelector'");
    view2131296445 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not open
    // and close the list at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLineSelector(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.numberTextView = null;
    target.auxNumberTextView = null;
    target.recyclerView = null;
    target.selectorIconView = null;
    target.disclaimerView = null;

    // Removing the listener drops its reference back to the target view, and then the stored
    // layout view itself is released.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
