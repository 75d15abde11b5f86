/*
 * Connects LimitViewHolder's annotated fields to the views with matching ids in the row layout.
 * Clicks on the save button are routed to saveLimit through a debouncing listener. unbind reverses
 * all of this by clearing the fields and the click listener.
 */
package com.melbelia.presentation.modules.limits.limitlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.switches.SwitchButton;

public class LimitViewHolder_ViewBinding implements Unbinder {
  private LimitViewHolder target;

  /**
   * The save button is kept here so unbind can detach its click listener.
   */
  private View view2131296550;

  @UiThread
  public LimitViewHolder_ViewBinding(final LimitViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descriptionText'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_bt, "field 'switchButton'", SwitchButton.class);
    target.switchText = Utils.findRequiredViewAsType(source, R.id.switch_text, "field 'switchText'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'valueText'", TextView.class);
    // The save button is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'saveLimit'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    view2131296550 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLimit();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitViewHolder target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.subtitleText = null;
    target.descriptionText = null;
    target.switchButton = null;
    target.switchText = null;
    target.valueText = null;
    target.saveButton = null;
    target.spinner = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
