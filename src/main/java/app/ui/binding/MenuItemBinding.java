package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ten slots feed MenuItemBaseBinding, with slot 0 becoming topLayout. This class keeps no
 * variables of its own.
 */
public class MenuItemBinding extends MenuItemBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Values 1 to 9 are the slots read below. Slot 0 is read without an entry.
    viewsWithIds.put(R.id.left_icon, 1);
    viewsWithIds.put(R.id.footer_text, 2);
    viewsWithIds.put(R.id.divider, 3);
    viewsWithIds.put(R.id.content_layout, 4);
    viewsWithIds.put(R.id.right_icon, 5);
    viewsWithIds.put(R.id.body_text, 6);
    viewsWithIds.put(R.id.title_text, 7);
    viewsWithIds.put(R.id.secondary_button, 8);
    viewsWithIds.put(R.id.primary_button, 9);
  }

  public MenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  public MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the field order: primaryButton takes 9, secondaryButton 8, and the three texts
    // 7, 6 and 2. Swaps between same-type slots pass the casts.
    super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (Button) bindings[8]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[4]
        , (View) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    // topLayout is assigned by the superclass, so this must come after super(...).
    this.topLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 and w() true until m() clears it.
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
