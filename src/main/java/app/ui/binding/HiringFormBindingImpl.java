/*
 * Finds the form's views by resource id and fills the abstract binding with them. sViewsWithIds
 * maps each id to a slot, mapBindings walks the root into a ten-slot array, and the second
 * constructor casts each slot into its field. The layout has no variables or observed fields, so
 * the dirty flags only move between 0x1 after invalidateAll and 0 after executeBindings.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvInfoFooterView;

public class HiringFormBindingImpl extends HiringFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is reserved for the root, so ids take slots 1 to 9. For example, R.id.address_input
    // lands in slot 7, which the constructor passes on as edittextSavePass, and R.id.city_input
    // lands in slot 5, which becomes edittextRepeatPass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view_2, 1);
    sViewsWithIds.put(R.id.header_view_4, 2);
    sViewsWithIds.put(R.id.content_layout_12, 3);
    sViewsWithIds.put(R.id.second_input_layout_2, 4);
    sViewsWithIds.put(R.id.city_input, 5);
    sViewsWithIds.put(R.id.first_input_layout, 6);
    sViewsWithIds.put(R.id.address_input, 7);
    sViewsWithIds.put(R.id.info_footer_view, 8);
    sViewsWithIds.put(R.id.add_to_cart_button, 9);
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x1, so
   * hasPendingBindings reports true from the start.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public HiringFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 is one more than the largest slot (9) in sViewsWithIds, so every mapped view
    // has a place in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public HiringFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (TextInputEditText) bindings[7]
        , (TextInputEditText) bindings[5]
        , (HiringHeaderMelbeliaTvViewWithOutTitle) bindings[2]
        , (MelbeliaTvInfoFooterView) bindings[8]
        , (ConstraintLayout) bindings[3]
        , (NestedScrollView) bindings[1]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view so it can be
    // found from the view later.
    this.mboundView0.setTag(null);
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
