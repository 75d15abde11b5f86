/*
 * Binds an animated status card. mapBindings fills a 7-slot array whose slot 0 is the root
 * LinearLayout, with slots 1 to 6 taken from the id table. The constructor passes them to the
 * parent in its parameter order. There are no variables or expressions, so a bind pass only clears
 * the dirty flags.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class LottieCardBinding extends AnimatedStatusBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.footer_text, 1);
    viewsWithIds.put(R.id.divider, 2);
    viewsWithIds.put(R.id.icon_view, 3);
    viewsWithIds.put(R.id.body_text, 4);
    viewsWithIds.put(R.id.title_text, 5);
    viewsWithIds.put(R.id.animation, 6);
  }

  public LottieCardBinding(DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  public LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 goes to the parent as its container. That is why the tag reset below
    // goes through the inherited container field instead of a field of this class.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reports success for any variable id without storing it.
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
   * There is nothing to apply; clearing the flags makes hasPendingBindings return false.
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
