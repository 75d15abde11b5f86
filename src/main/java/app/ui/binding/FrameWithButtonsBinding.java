/*
 * Concrete binding for a checkable row wrapped in a frame. A ten-slot view array supplies the
 * parent's button, row layout, icon, check box and five labels, and slot 0 becomes the root frame.
 * With no variables, executeBindings only resets the dirty flag, so hasPendingBindings turns false
 * once a scheduled rebind has run.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameWithButtonsBinding extends CheckableRowBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  // View ids of the layout mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starting at -1 sets every bit, so w() reports pending work even before invalidateAll() narrows the flags
   * to 1.
   */
  public long mDirtyFlags = -1L;
  
  public final FrameLayout rootLayout;
  
  static  {
    sViewsWithIds.put(R.id.label_three_3, 1);
    sViewsWithIds.put(R.id.label_two_3, 2);
    sViewsWithIds.put(R.id.row_layout, 3);
    sViewsWithIds.put(R.id.label_one_2, 4);
    sViewsWithIds.put(R.id.check_box_3, 5);
    sViewsWithIds.put(R.id.icon_view_6, 6);
    sViewsWithIds.put(R.id.label_five_2, 7);
    sViewsWithIds.put(R.id.label_four_3, 8);
    sViewsWithIds.put(R.id.action_button_4, 9);
  }
  
  public FrameWithButtonsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  
  public FrameWithButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Labels reach the parent as label_one_2 (4), label_two_3 (2), label_three_3 (1), label_four_3
    // (8), label_five_2 (7), so slot numbers do not follow label numbering.
    super(bindingComponent, root, 0, (Button)bindings[9], (ConstraintLayout)bindings[3], (ImageView)bindings[6], (CheckBox)bindings[5], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[7]);
    this.rootLayout = (FrameLayout)bindings[0];
    // Clearing the root's tag after mapping frees it; setRootTag then records this binding on root
    // so it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is accepted and the value dropped, so setting a variable this layout does not have
    // raises no error.
    return true;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    } 
  }
  
  @Override
  public void invalidateAll() {
    // The flag is set inside the lock, but requestRebind() is called after the lock is released.
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
}
