package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import melbelia.presentation.features.personalArea.personalInfo.viewComponents.ManagePersonalInfoView;

/**
 * Three slots: two go to PersonalInfoBinding, and slot 0 stays here as containerLayout.
 */
public class ManagePersonalInfoBinding extends PersonalInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Only slots 1 and 2 have entries. Slot 0 is read without one.
    viewsWithIds.put(R.id.scroll_view_2, 1);
    viewsWithIds.put(R.id.personal_info_view, 2);
  }

  @Nullable
  public final LinearLayout containerLayout;

  public ManagePersonalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  public ManagePersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed before slot 1. Changing the order breaks the casts.
    super(bindingComponent, root, 0
        , (ManagePersonalInfoView) bindings[2]
        , (NestedScrollView) bindings[1]
        );
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1, so w() reports true until m() resets it to 0.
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
        // Accepts any variable id and discards the value.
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
