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
import androidx.core.widget.NestedScrollView;

import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Feeds five slots to CardContentsScrollBinding and keeps slot 0 as containerLayout. N accepts any
 * variable id and discards the value, and D always returns false.
 */
public class CardDetailsBinding extends CardContentsScrollBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Values 1 to 5 match the slots read below. Slot 0 is not listed, yet it is read.
    viewsWithIds.put(R.id.scroll_view_4, 1);
    viewsWithIds.put(R.id.footer_text_2, 2);
    viewsWithIds.put(R.id.second_card_3, 3);
    viewsWithIds.put(R.id.first_card_3, 4);
    viewsWithIds.put(R.id.action_button, 5);
  }
  // views
  @NonNull
  public final LinearLayout containerLayout;

  public CardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  public CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order here is 5, 4, 3, 1, 2. The two CardContentsView slots share a type, so swapping
    // them passes the casts unnoticed.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (CardContentsView) bindings[4]
        , (CardContentsView) bindings[3]
        , (NestedScrollView) bindings[1]
        , (TextView) bindings[2]
        );
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Called after the field initializer, so dirtyFlags is 1, not -1, once construction ends.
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
