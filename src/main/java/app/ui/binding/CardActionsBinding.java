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

import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Slot 2 holds an included layout, which is wrapped through IncludedBinding rather than passed as
 * a view.
 */
public class CardActionsBinding extends CardContentsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Values start at 2. Slots 0 and 1 have no entry here, yet both are read: slot 0 as
    // mboundView0, slot 1 as the ConstraintLayout.
    viewsWithIds.put(R.id.view_0896, 2);
    viewsWithIds.put(R.id.card_contents_4, 3);
    viewsWithIds.put(R.id.text_view, 4);
    viewsWithIds.put(R.id.action_button_6, 5);
  }
  // views
  @Nullable
  public final LinearLayout mboundView0;

  public CardActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  public CardActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // When slot 2 is null, the include argument becomes null instead of reaching
    // IncludedBinding.bind.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (CardContentsView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        , bindings[2] != null ? IncludedBinding.bind((View) bindings[2]) : null);
    // rootLayout is set by the superclass, so this line must follow super(...).
    this.rootLayout.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so dirtyFlags ends at 1 rather than the -1 it was initialised to.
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
