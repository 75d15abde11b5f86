/*
 * Locates the number-picker dialog's views through an id-to-slot table and a seven-slot array from
 * mapBindings, then casts each slot into the abstract binding's fields. The root LinearLayout is
 * slot 0 and becomes container. No variables or observers exist, so executeBindings only clears
 * the flag set by invalidateAll.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuantityPickerBindingImpl extends QuantityPickerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow ids, not field order. R.id.body_text takes slot 4 and becomes label, and
    // R.id.primary_button takes slot 6 and becomes confirmButton.
    sViewsWithIds.put(R.id.subtitle, 1);
    sViewsWithIds.put(R.id.left_icon, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.body_text, 4);
    sViewsWithIds.put(R.id.number_picker, 5);
    sViewsWithIds.put(R.id.primary_button, 6);
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x1. executeBindings then
   * sets it to 0, which makes hasPendingBindings return false.
   */
  public long mDirtyFlags = -1L;

  public QuantityPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public QuantityPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (NumberPicker) bindings[5]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (View) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    // The root's tag is cleared and setRootTag records this binding on root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
