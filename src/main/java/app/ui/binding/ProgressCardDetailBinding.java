package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Thirteen slots: twelve go to ProgressCardBinding, and slot 0 is held as progressRoot.
 */
public class ProgressCardDetailBinding extends ProgressCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Twelve entries with values 1 to 12, one for each slot read below. Slot 0 is read without
    // one.
    viewsWithIds.put(R.id.content_layout_8, 1);
    viewsWithIds.put(R.id.action_text_3, 2);
    viewsWithIds.put(R.id.status_text_2, 3);
    viewsWithIds.put(R.id.progress_bar, 4);
    viewsWithIds.put(R.id.divider_13, 5);
    viewsWithIds.put(R.id.footer_text_7, 6);
    viewsWithIds.put(R.id.root_layout_4, 7);
    viewsWithIds.put(R.id.thumbnail, 8);
    viewsWithIds.put(R.id.detail_text_4, 9);
    viewsWithIds.put(R.id.title_text_14, 10);
    viewsWithIds.put(R.id.subtitle_text_11, 11);
    viewsWithIds.put(R.id.header_layout_8, 12);
    viewsWithIds.put(R.id.textview_title, 13);
    viewsWithIds.put(R.id.textview_price, 14);
  }
  // views
  @NonNull
  public final ConstraintLayout progressRoot;

  public ProgressCardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }
  public ProgressCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in field order, not slot order. For example, rootLayout takes slot 7 and
    // contentLayout takes slot 1. The six TextView casts accept any swap among themselves.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[12]
        , (ConstraintLayout) bindings[1]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (View) bindings[5]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );
    this.progressRoot = (ConstraintLayout) bindings[0];
    this.progressRoot.setTag(null);
    setRootTag(root);
    // Called after the field initializer, so dirtyFlags is 1 when construction ends and w()
    // returns true.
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
