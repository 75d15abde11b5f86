/*
 * Binds an item card whose button forwards clicks to an InfoBottomSheetImageFragment. setVariable
 * with id 5 routes to setItem, which stores mItem, sets flag bit value 1 and asks for a rebind.
 * invalidateAll sets bit value 2, and executeBindings attaches the click listener only when that
 * bit is set. onClick reads mItem at click time, so a later setItem takes effect without
 * reattaching.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.ui.infosheet.InfoBottomSheetImageFragment;

public class ItemActionCardBinding extends ItemActionBinding implements ClickHandler.ClickListener {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  /**
   * Created once in the constructor with this binding as listener and source id 1.
   */
  public final View.OnClickListener mCallback4;

  /**
   * Bit value 1 marks an item change and bit value 2 a full rebind. The initial -1 holds both
   * until invalidateAll overwrites it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.productImage, 2);
    sViewsWithIds.put(R.id.cardTitle, 3);
    sViewsWithIds.put(R.id.subtitleView, 4);
    sViewsWithIds.put(R.id.secondImage, 5);
    sViewsWithIds.put(R.id.detailView, 6);
  }

  public ItemActionCardBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots. The ID table fills slots 2 to 6, leaving slot 0 for the layout and slot 1 for
    // the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

  }
  public ItemActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go into the superclass by position, not by ID name: firstImage gets slot 5
    // (R.id.secondImage), secondImage slot 2 (R.id.productImage), titleView slot 4
    // (R.id.subtitleView), subtitleView slot 6 (R.id.detailView) and detailView slot 3
    // (R.id.cardTitle).
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickHandler(this, 1);
    // Runs after mCallback4 is assigned, so the scheduled pass attaches the listener that was just
    // built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 5 is the binding variable id of the item
    if (5 == variableId) {
      // A different type under id 5 throws ClassCastException, while null is accepted.
      setItem((InfoBottomSheetImageFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(InfoBottomSheetImageFragment Item) {
    this.mItem = Item;
    synchronized (this) {
      // ORing keeps any pending full rebind: if invalidateAll left 2, the word becomes 3 and the
      // listener is still attached. After the first pass the word is 0, so it becomes 1 and
      // executeBindings attaches nothing, relying on the listener already set.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {

    // Read once into a local so the null check and the call see the same item.
    InfoBottomSheetImageFragment item = mItem;


    if (item != null) {
      item.onButtonClicked();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and cleared in one locked step, so a bit set concurrently falls into the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // the click listener is attached on the full rebind requested by invalidateAll()
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(mCallback4);
    }
  }
}
