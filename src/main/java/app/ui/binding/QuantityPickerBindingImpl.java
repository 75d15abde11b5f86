package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static picker with no variables. Binding only clears the dirty state.
 */
public class QuantityPickerBindingImpl extends QuantityPickerBinding {
  @Nullable
  public static final g0.n_2.i_2 sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6. container is slot 0, so seven slots are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363694, 1);
    sViewsWithIds.put(2131362449, 2);
    sViewsWithIds.put(2131363216, 3);
    sViewsWithIds.put(2131363543, 4);
    sViewsWithIds.put(2131362234, 5);
    sViewsWithIds.put(2131361987, 6);
  }

  public long mDirtyFlags = -1L;

  public QuantityPickerBindingImpl(@Nullable g0.e_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, g0.n_2.B(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public QuantityPickerBindingImpl(g0.e_2 bindingComponent, View root, Object[] bindings) {
    // container comes from slot 0 and is the layout root, which is why it is the view whose tag is
    // cleared.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (NumberPicker) bindings[5]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (View) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.container.setTag(null);
    L(root);
    y();
  }

  @Override
  public void y() {
    synchronized(this) {
        // The only flag used. m() clears it without touching any view.
        mDirtyFlags = 0x1L;
    }
    H();
  }

  @Override
  public boolean w() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public boolean N(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any variable id without storing anything.
    return variableSet;
  }

  @Override
  public boolean D(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void m() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
