/*
 * Binds the form layout whose root is a LinearLayout to the nine views held by HiringFormBinding3.
 * mapBindings fills a 10-slot array, with slots 1 to 9 found by ID and slot 0 read as the root.
 * The constructor casts each slot into the superclass by position, tags the root and requests a
 * first rebind. No variables or observed fields exist, so executeBindings only clears the pending
 * flag.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HiringFormExtendedBinding extends HiringFormBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * The root LinearLayout from slot 0, kept here because the superclass has no field for it.
   */
  public final LinearLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll writes 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    // Slots 1 to 9 each map one view ID. The order of these puts does not matter, because the
    // constructor reads the views by slot number.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.headerView, 2);
    sViewsWithIds.put(R.id.rootLayout, 3);
    sViewsWithIds.put(R.id.phoneLayout, 4);
    sViewsWithIds.put(R.id.phoneInput, 5);
    sViewsWithIds.put(R.id.emailLayout, 6);
    sViewsWithIds.put(R.id.emailInput, 7);
    sViewsWithIds.put(R.id.footerView, 8);
    sViewsWithIds.put(R.id.submitButton, 9);
  }

  public HiringFormExtendedBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover index 0 for the root plus the nine IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

  }
  public HiringFormExtendedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle) bindings[2]
        , (melbelia.presentation.features.hiring.viewComponents.MelbeliaTvInfoFooterView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view so it can be found from that view later.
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
    // No variables exist, so any id is accepted, nothing is stored and true is returned.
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
    // Clearing the flag is the whole pass. hasPendingBindings returns false afterwards until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
