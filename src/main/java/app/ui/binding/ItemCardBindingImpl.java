/*
 * Binds one entertainment row. It locates the row's views by id, keeps the item and listener set
 * through setItem, setListener or setVariable, and turns a tap on the row into a listener call.
 * Bit 0x1 marks a new item, 0x2 a new listener and 0x4 a full rebind. executeBindings acts only on
 * 0x4, attaching the click handler, because onClick reads the current item and listener when the
 * tap happens rather than at bind time.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import home.entertainment.HomeEntertainmentAdapter.SelectionListener;
import home.entertainment.HomeEntertainmentItem;

public class ItemCardBindingImpl extends ItemCardBinding implements ClickHandler.ClickListener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and slots 1 to 4 follow ids. For example, left_icon_2 takes slot 4, which
    // the constructor passes as leftIcon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.right_icon_2, 1);
    sViewsWithIds.put(R.id.title_text_3, 2);
    sViewsWithIds.put(R.id.divider_10, 3);
    sViewsWithIds.put(R.id.left_icon_2, 4);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final View.OnClickListener mCallback5;

  public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll(), so the first pass never attaches a null listener.
    mCallback5 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 6 and 7 select the item and listener. Any other id returns false so the caller knows it
    // was not handled.
    if (6 == variableId) {
      setItem((HomeEntertainmentItem) variable);
    }
    else if (7 == variableId) {
      setListener((SelectionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable HomeEntertainmentItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 drives no view update in executeBindings, so setItem(x) alone leaves a pass with
      // flags 0x1 and no work. The new item is picked up by the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable SelectionListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x4L) != 0L) {
        this.mboundView0.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // Copies both fields into locals so the null check and the call see the same listener. A null
    // item is passed through unchanged, and with no listener the tap is ignored.
    SelectionListener listener = mListener;
    HomeEntertainmentItem item = mItem;
    // listener != null
    boolean listenerJavaLangObjectNull;

    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
        listener.onItemSelected(item);
    }
  }
}
