/*
 * Binds a LinearLayout root with two buttons, an icon, a divider and six TextViews to the views
 * held by OtpViewState. mapBindings fills eleven slots, ten found by ID and slot 0 as the root.
 * The constructor casts each slot into the superclass by position, clears a tag, tags the root
 * with this binding and requests a first rebind. With no variables or observed fields, a rebind
 * only clears the dirty flag.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileBinding extends OtpViewState {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    // Ten IDs fill slots 1 to 10. The order of the puts has no effect; only the slot numbers
    // matter.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstLabel, 1);
    sViewsWithIds.put(R.id.dividerView, 2);
    sViewsWithIds.put(R.id.iconImage, 3);
    sViewsWithIds.put(R.id.secondLabel, 4);
    sViewsWithIds.put(R.id.sixthLabel, 5);
    sViewsWithIds.put(R.id.fourthLabel, 6);
    sViewsWithIds.put(R.id.thirdLabel, 7);
    sViewsWithIds.put(R.id.fifthLabel, 8);
    sViewsWithIds.put(R.id.primaryButton, 9);
    sViewsWithIds.put(R.id.secondaryButton, 10);
  }

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: 0 for the root plus the ten IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

  }
  public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The six TextViews are passed in slot order 4, 1, 6, 5, 7, 8. The superclass parameter order,
    // not the label IDs, decides which field holds which label.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The tag of containerLayout is cleared once mapping is done, before setRootTag records this
    // binding on the root.
    this.containerLayout.setTag(null);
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
    // Any id is accepted without storing a value.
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
    // Clearing the flag ends the pending state set by invalidateAll. No view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
