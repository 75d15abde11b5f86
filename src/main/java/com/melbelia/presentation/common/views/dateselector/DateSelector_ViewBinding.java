/*
 * Finds DateSelector's seven child views by id, casting each to its expected type, and assigns
 * them to its fields. unbind clears them all.
 */
package com.melbelia.presentation.common.views.dateselector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.buttons.SelectorButton;
import com.melbelia.presentation.common.views.progressbar.MelbeliaStackedBar;

public class DateSelector_ViewBinding implements Unbinder {
  private DateSelector target;

  @UiThread
  public DateSelector_ViewBinding(DateSelector target) {
    // The view itself is used as the root for the lookup, since the layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public DateSelector_ViewBinding(DateSelector target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception, not later as a null
    // field.
    target.stackedBar = Utils.findRequiredViewAsType(source, R.id.staked_bar, "field 'stackedBar'", MelbeliaStackedBar.class);
    target.initialDateText = Utils.findRequiredViewAsType(source, R.id.initial_date, "field 'initialDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDateText'", TextView.class);
    target.remainingDaysText = Utils.findRequiredViewAsType(source, R.id.remaining_days, "field 'remainingDaysText'", TextView.class);
    target.stackedBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_stacked_bar, "field 'stackedBarLayout'", RelativeLayout.class);
    target.dateList = Utils.findRequiredViewAsType(source, R.id.date_list, "field 'dateList'", RecyclerView.class);
    target.selectorButton = Utils.findRequiredViewAsType(source, R.id.selector_button, "field 'selectorButton'", SelectorButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelector target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a repeated unbind is detected.
    this.target = null;

    target.stackedBar = null;
    target.initialDateText = null;
    target.endDateText = null;
    target.remainingDaysText = null;
    target.stackedBarLayout = null;
    target.dateList = null;
    target.selectorButton = null;
  }
}
