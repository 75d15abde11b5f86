package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds six array slots onto the views declared by ButtonInputBinding. It keeps no variables: N
 * accepts every id without storing the value, and D never reports a change.
 */
public class EditFormBinding extends ButtonInputBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Values 1 to 5 are the slots the constructor reads. Slot 0 has no entry here but is read too,
    // as the LinearLayout.
    viewsWithIds.put(R.id.left_icon, 1);
    viewsWithIds.put(R.id.divider, 2);
    viewsWithIds.put(R.id.input_layout_3, 3);
    viewsWithIds.put(R.id.input_field_2, 4);
    viewsWithIds.put(R.id.primary_button, 5);
  }

  public EditFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  public EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of slot order. Each slot number must stay paired with its cast, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (LinearLayout) bindings[0]
        , (TextInputEditText) bindings[4]
        , (ImageView) bindings[1]
        , (TextInputLayout) bindings[3]
        , (View) bindings[2]
        );
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Runs after the -1 field initializer, so a new binding ends with dirtyFlags at 1. hasPendingBindings() stays
    // true until m() sets it to 0.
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
