/*
 * Binds a checkbox row layout. mapBindings collects the root ConstraintLayout and four views by id
 * into a five-slot array. The constructor hands the typed views to the parent class, and
 * invalidateAll schedules one bind pass. The layout has no variables or expressions, so the dirty
 * flags only record whether that pass has run yet.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class CheckboxItemBindingImpl extends CheckboxItemBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to array slots 1 to 4. Slot 0 is the root, and the count 5 given to mapBindings
   * must stay larger than the highest slot listed here.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.check_box_2, 1);
    viewsWithIds.put(R.id.subtitle_text_8, 2);
    viewsWithIds.put(R.id.detail_text_2, 3);
    viewsWithIds.put(R.id.title_text_11, 4);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CheckboxItemBindingImpl(DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  public CheckboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

  /**
   * Reports success for any variable id, although nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so a bind pass only clears the flags, after which
   * hasPendingBindings returns false.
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
