/*
 * Fills and clears the activity's recyclerView field by looking up R.id.subscription_list in a
 * view tree.
 */
package com.melbelia.widget.changesubscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class ChangeSubscriptionActivity_ViewBinding implements Unbinder {
  private ChangeSubscriptionActivity target;

  @UiThread
  public ChangeSubscriptionActivity_ViewBinding(ChangeSubscriptionActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSubscriptionActivity_ViewBinding(ChangeSubscriptionActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.subscription_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSubscriptionActivity target = this.target;
    // A second unbind is an error, and target is nulled so the binding no longer references the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
