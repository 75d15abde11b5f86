/*
 * Binds a layout with a ConstraintLayout root to the six views held by ThreeButtonBinding. The
 * constructor maps seven slots, six by ID and slot 0 as the root, and casts each into the
 * superclass by position. It keeps the root in mboundView0, tags it and requests a first rebind.
 * No variables or observed fields exist, so executeBindings only clears the pending flag.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlanDetailsBinding extends ThreeButtonBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Go by the casts in the constructor, not the ID names: R.id.firstLayout (slot 1) is read as a
    // TextView, R.id.denyButton (slot 2) as a LinearLayout and R.id.configButton (slot 6) as a
    // TextView.
    sViewsWithIds.put(R.id.firstLayout, 1);
    sViewsWithIds.put(R.id.denyButton, 2);
    sViewsWithIds.put(R.id.secondLayout, 3);
    sViewsWithIds.put(R.id.acceptButton, 4);
    sViewsWithIds.put(R.id.thirdLayout, 5);
    sViewsWithIds.put(R.id.configButton, 6);
  }

  public PlanDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

  }
  public PlanDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is the only Button. A layout edit that changes any mapped view's type makes the
    // matching cast throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    // The root has no superclass field, so it is held here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so any id returns true without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
