/*
 * Binds a list layout with a header image, a RecyclerView and a button to the views held by
 * ToolbarListBinding. mapBindings fills four slots: three by ID and slot 0 as the ConstraintLayout
 * root. The constructor casts each slot into the superclass by position, tags the root and
 * requests a first rebind. No variables or observed fields exist, so executeBindings only clears
 * the flag that hasPendingBindings reports.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListFooterBinding extends ToolbarListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerImage, 1);
    sViewsWithIds.put(R.id.recyclerList, 2);
    sViewsWithIds.put(R.id.actionButton, 3);
  }

  public ListFooterBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 for the root and 1 to 3 from the ID table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

  }
  public ListFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Clears the superclass layout's tag before setRootTag records this binding on the root.
    this.listLayout.setTag(null);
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
    boolean variableSet = true;
    // The layout has no variables, so any id is accepted and nothing is stored.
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
    // Resetting to 0 ends the pending state that invalidateAll started. No view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
