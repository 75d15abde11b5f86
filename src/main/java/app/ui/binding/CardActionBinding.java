/*
 * Binds a product row whose button forwards clicks to an InfoBottomSheetIccidFragment. setVariable
 * with id 4 routes to setFragment, which stores the fragment, sets flag bit value 1 and asks for a
 * rebind. invalidateAll sets bit value 2, and executeBindings attaches the click listener only
 * when that bit is set. Because onClick reads mFragment at click time, replacing the fragment
 * later needs no new listener.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.ui.infosheet.InfoBottomSheetIccidFragment;

public class CardActionBinding extends ProductRowBinding implements ClickHandler.ClickListener {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  /**
   * Built once in the constructor with this binding as listener and source id 1, so the same
   * instance is reattached on every full rebind.
   */
  public final View.OnClickListener mCallback3;

  /**
   * Bit value 1 marks a fragment change and bit value 2 a full rebind. The initial -1 covers both
   * until invalidateAll overwrites it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.productImage, 2);
    sViewsWithIds.put(R.id.priceText, 3);
    sViewsWithIds.put(R.id.nameText, 4);
  }

  public CardActionBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots. The ID table fills slots 2 to 4, and slots 0 and 1, the layout and the button,
    // have no ID entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

  }
  public CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // These two slots have no ID entry, and their tags are cleared once they are mapped.
    this.actionButton.setTag(null);
    this.detailsLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickHandler(this, 1);
    // Must run after mCallback3 is assigned, because the rebind it schedules attaches that
    // listener.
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
    // 4 is the binding variable id of the product
    if (4 == variableId) {
      // The cast throws ClassCastException if another type arrives under id 4. Null passes the
      // cast and leaves the button doing nothing when clicked.
      setFragment((InfoBottomSheetIccidFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(InfoBottomSheetIccidFragment Product) {
    this.mFragment = Product;
    synchronized (this) {
      // ORing keeps a pending full rebind. Right after construction the word goes from 2 to 3, and
      // 3 & 2 is nonzero, so the listener is still attached.
      mDirtyFlags |= 1L;
    }
    // Notifies observers of this binding under the same id 4 that setVariable uses.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every id returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {

    // Copied to a local so the null check and the call both see the same fragment.
    InfoBottomSheetIccidFragment product = mFragment;


    if (product != null) {
      product.onButtonClicked();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and reset together under the lock. A flag set by another thread in between then lands
    // in the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // the click listener is attached on the full rebind requested by invalidateAll()
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(mCallback3);
    }
  }
}
