/*
 * Binds a hiring screen layout built from nested header, slider, info and text views. mapBindings
 * fills a 19-slot array: slots 0 and 1 are two LinearLayouts kept in this class, and the rest come
 * from the id table. The constructor casts each slot and passes them to the parent class in its
 * parameter order, wrapping two slots that hold included layouts in their own binding classes.
 * With no variables, a bind pass only clears the dirty flags.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class HiringMelbeliaTvBinding extends MelbeliaTvHiringBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Id-to-slot table for slots 2 to 18. Slots 0 and 1 are not listed, and the size 19 passed to
   * mapBindings must exceed the largest slot.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.view_05a2, 2);
    viewsWithIds.put(R.id.view_03d2, 3);
    viewsWithIds.put(R.id.scroll_view_2, 4);
    viewsWithIds.put(R.id.view_025d, 5);
    viewsWithIds.put(R.id.view_025f, 6);
    viewsWithIds.put(R.id.first_slider_view, 7);
    viewsWithIds.put(R.id.view_05ae, 8);
    viewsWithIds.put(R.id.view_07bf, 9);
    viewsWithIds.put(R.id.view_07be, 10);
    viewsWithIds.put(R.id.personal_info_view, 11);
    viewsWithIds.put(R.id.view_0052, 12);
    viewsWithIds.put(R.id.view_07e1, 13);
    viewsWithIds.put(R.id.view_07d7, 14);
    viewsWithIds.put(R.id.view_05af, 15);
    viewsWithIds.put(R.id.view_07bc, 16);
    viewsWithIds.put(R.id.view_07bd, 17);
    viewsWithIds.put(R.id.view_05a0, 18);
  }
  public final LinearLayout mboundView0;
  public final LinearLayout mboundView1;

  public HiringMelbeliaTvBinding(DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
  }
  public HiringMelbeliaTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the parent constructor. Several arguments share a type, such
    // as the two NetflixSliderView slots 7 and 8 or the four TextViews, so a swap would still
    // compile but bind the wrong views. When slots 3 and 2 are present they are wrapped by
    // ItemRowBinding2.bind and IncludedFooterBinding.bind; otherwise null is passed for them.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvView) bindings[5]
        , (melbelia.presentation.features.hiring.viewComponents.ManageHiringHeaderMelbeliaTvView) bindings[6]
        , (bindings[3] != null) ? ItemRowBinding2.bind((View) bindings[3]) : null
        , (melbelia.presentation.features.hiring.viewComponents.ManageMelbeliaTvView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (melbelia.presentation.features.hiring.viewComponents.MelbeliaTvEnjoyInfoView) bindings[18]
        , (bindings[2] != null) ? IncludedFooterBinding.bind((View) bindings[2]) : null
        , (melbelia.presentation.features.hiring.viewComponents.NetflixSliderView) bindings[7]
        , (melbelia.presentation.features.hiring.viewComponents.NetflixSliderView) bindings[8]
        , (melbelia.presentation.features.hiring.viewComponents.MelbeliaTvSliderView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        );
    // Both LinearLayouts have their tags reset to null once they have been captured from the
    // array.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer runs as soon as super() returns and sets every bit. invalidateAll() then
    // narrows the flags to 0x1.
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
    // Reports success for any variable id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flags, since the layout has no expressions to apply.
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
