/*
 * Concrete binding for a hiring screen with a header, a footer, a slider and an included row,
 * rooted in a linear layout. The constructor maps six slots, wraps the included row in its own
 * ItemRowBinding2 and passes everything to the parent. With no variables, the rebind cycle only
 * sets and clears one dirty bit.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderView;
import melbelia.presentation.features.hiring.viewComponents.HiringInfoFooterView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

public class HiringHeaderBinding extends HiringBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  // View ids of the layout mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public final LinearLayout rootLayout;
  
  static  {
    sViewsWithIds.put(R.id.view_03d2, 1);
    sViewsWithIds.put(R.id.scroll_view_6, 2);
    sViewsWithIds.put(R.id.header_view, 3);
    sViewsWithIds.put(R.id.first_slider_view, 4);
    sViewsWithIds.put(R.id.footer_view, 5);
  }
  
  public HiringHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at index 0 and the five ids above at indices 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  public HiringHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 holds the root view of the included row. It is wrapped with ItemRowBinding2.bind only
    // when present, so the parent gets null if the layout lacks that view. The other slots are
    // cast directly: header 3, footer 5, scroll view 2, slider 4.
    super(bindingComponent, root, 0, (HiringHeaderView)bindings[3], (HiringInfoFooterView)bindings[5], (bindings[1] != null) ? ItemRowBinding2.bind((View)bindings[1]) : null, (NestedScrollView)bindings[2], (NetflixSliderView)bindings[4]);
    this.rootLayout = (LinearLayout)bindings[0];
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
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
}
