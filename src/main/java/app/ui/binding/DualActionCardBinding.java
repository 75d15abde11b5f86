package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Seven slots: six views go to DualActionBinding, and slot 0 is held as detailRoot.
 */
public class DualActionCardBinding extends DualActionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Values 1 to 6 match the slots read below. Slot 0 is read without an entry.
    viewsWithIds.put(R.id.right_layout_2, 1);
    viewsWithIds.put(R.id.right_label, 2);
    viewsWithIds.put(R.id.left_layout, 3);
    viewsWithIds.put(R.id.left_label, 4);
    viewsWithIds.put(R.id.cancel_button, 5);
    viewsWithIds.put(R.id.confirm_button, 6);
  }
  // views
  @NonNull
  public final ConstraintLayout detailRoot;

  public DualActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  public DualActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The layouts come from slots 3 then 1, and the labels from 4 then 2. Keep each pairing if
    // slots move, since same-type swaps are not caught.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.detailRoot = (ConstraintLayout) bindings[0];
    this.detailRoot.setTag(null);
    setRootTag(root);
    // Replaces the -1 initializer with 1, and m() later brings it back to 0.
    invalidateAll();
  }

  // Invalidate all binding tags.
  public long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // batch finished
  }
}
