/*
 * Binds a SideMenuViewHolder's title and separator views from its row view by id through
 * ButterKnife, and clears them in unbind. This binding has no listeners, so unbind only nulls the
 * two fields.
 */
package com.melbelia.presentation.common.views.menuview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class SideMenuViewHolder_ViewBinding implements Unbinder {
  private SideMenuViewHolder target;

  @UiThread
  public SideMenuViewHolder_ViewBinding(SideMenuViewHolder target, View source) {
    this.target = target;

    target.titleEntry = Utils.findRequiredViewAsType(source, R.id.title_entry, "field 'titleEntry'", TextView.class);
    // The separator is kept as a plain View, so no type cast is checked for it.
    target.separatorView = Utils.findRequiredView(source, R.id.separator_entry, "field 'separatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SideMenuViewHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEntry = null;
    target.separatorView = null;
  }
}
