/*
 * Concrete binding for a scrollable four-card layout. The short constructor maps the inflated
 * views into a five-slot array, hands four of them to the parent and keeps slot 0 as the root
 * scroll view. It declares no variables, so executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsView;

public class CardsBinding extends FourCardsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  // View ids of the layout mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public final NestedScrollView rootScrollView;
  
  static  {
    sViewsWithIds.put(R.id.third_card_2, 1);
    sViewsWithIds.put(R.id.fourth_card_2, 2);
    sViewsWithIds.put(R.id.first_card_2, 3);
    sViewsWithIds.put(R.id.second_card_2, 4);
  }
  
  public CardsBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: index 0 is the tagged root, and indices 1 to 4 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  public CardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the parent's parameter order. For example, first_card_2 sits at index
    // 3 but is passed first, and third_card_2 at index 1 is passed third.
    super(bindingComponent, root, 0, (CardContentsView)bindings[3], (CardContentsView)bindings[4], (CardContentsView)bindings[1], (CardContentsView)bindings[2]);
    this.rootScrollView = (NestedScrollView)bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing the value, so a variable this layout lacks is
    // silently ignored.
    return true;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
}
