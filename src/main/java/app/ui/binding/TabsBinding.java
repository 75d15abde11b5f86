package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Five slots: four go to TabLayoutBinding, and slot 0 is kept as tabsContainer.
 */
public class TabsBinding extends TabLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Values 1 to 4 match the slots read in the constructor. Slot 0 is read as tabsContainer
    // without an entry here.
    viewsWithIds.put(R.id.tab_layout_3, 1);
    viewsWithIds.put(R.id.second_tab, 2);
    viewsWithIds.put(R.id.first_tab, 3);
    viewsWithIds.put(R.id.help_container, 4);
  }
  // views
  @NonNull
  public final LinearLayout tabsContainer;

  public TabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  public TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both TabItem slots, 3 and 2, pass the same cast, so an exchange between them raises no
    // error.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (TabItem) bindings[3]
        , (TabItem) bindings[2]
        , (TabLayout) bindings[1]
        );
    this.tabsContainer = (LinearLayout) bindings[0];
    this.tabsContainer.setTag(null);
    setRootTag(root);
    // Overwrites the -1 initializer, leaving dirtyFlags at 1 until m() clears it.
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
        // Every variable id is accepted and its value dropped.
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
