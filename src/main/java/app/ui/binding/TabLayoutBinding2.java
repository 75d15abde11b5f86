/*
 * Binds a tab layout holding three tab items inside a frame. mapBindings fills a 6-slot array:
 * slot 0 is the root LinearLayout kept in this class, and slots 1 to 5 are the tab layout, tabs
 * and container from the id table. The constructor passes them to the parent in its parameter
 * order and calls invalidateAll. With no variables, a bind pass only clears the dirty flags.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class TabLayoutBinding2 extends TabsBinding2 {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.tab_layout_5, 1);
    viewsWithIds.put(R.id.second_tab, 2);
    viewsWithIds.put(R.id.first_tab, 3);
    viewsWithIds.put(R.id.third_tab, 4);
    viewsWithIds.put(R.id.tab_container_2, 5);
  }
  public final android.widget.LinearLayout mboundView0;

  public TabLayoutBinding2(DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  public TabLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three TabItem arguments share a type, so their order (slots 3, 2, 4) must match the
    // parent's parameters; otherwise tabs would be bound to the wrong fields without a compile
    // error.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (com.google.android.material.tabs.TabItem) bindings[3]
        , (com.google.android.material.tabs.TabItem) bindings[2]
        , (com.google.android.material.tabs.TabItem) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports success for any variable id without storing it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flags, because the layout has no expressions to evaluate.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // Distinto de 0 mientras haya enlaces pendientes
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
