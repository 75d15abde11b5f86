/*
 * Binds one menu entry. setItem and bindViewModel store their value, mark a dirty bit (1 for the
 * item, 2 for the listener) and request a rebind; executeBindings later pushes the label, the
 * promotional label and the submenu visibility into the views. A full invalidation sets bit 4,
 * which also attaches the click listener to the root, and a click forwards the current item to the
 * listener. Flags are read and written under the instance lock, while view updates run outside it.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ClickHandler;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import melbelia.entity.Menu;
import melbelia.presentation.features.menu.MenuAdapter;

public class MenuItemBinding2 extends MenuBinding implements ClickHandler.ClickListener {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  // View ids of the layout mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  /**
   * Built from this binding, as its ClickHandler.ClickListener, with source id 1.
   */
  public final View.OnClickListener mCallback1;
  
  public final LinearLayout rootLayout;
  
  static  {
    sViewsWithIds.put(R.id.icon_first, 5);
    sViewsWithIds.put(R.id.bottom_bar, 6);
    sViewsWithIds.put(R.id.top_bar, 7);
    sViewsWithIds.put(R.id.arrow_icon, 8);
    sViewsWithIds.put(R.id.divider_11, 9);
    sViewsWithIds.put(R.id.menu_list, 10);
  }
  
  public MenuItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  public MenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 are absent from sViewsWithIds and are found by mapBindings through the views'
    // binding tags. That is why those four views get setTag(null) below.
    super(bindingComponent, root, 0, (FrameLayout)bindings[4], (ImageView)bindings[5], (ImageView)bindings[3], (ImageView)bindings[8], (LinearLayout)bindings[7], (LinearLayout)bindings[6], (RecyclerView)bindings[10], (TextView)bindings[1], (TextView)bindings[2], (View)bindings[9]);
    this.submenuIndicator.setTag(null);
    this.imageItemMenuIcon.setTag(null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.textviewItemMenuPromo.setTag(null);
    this.textviewItemMenuText.setTag(null);
    setRootTag(root);
    // The click callback must exist before invalidateAll() runs. The rebind with bit 4 set is the one that
    // attaches it to the root.
    this.mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final void onClick(int sourceId, View view) {
    // Both fields are read at click time, so the latest item and listener are used even before a
    // rebind. A null listener drops the click, while a null item is still forwarded.
    Menu.Item item = this.mItem;
    MenuAdapter.ItemSelectionListener itemSelectionListener = this.mViewModel;
    if (itemSelectionListener != null)
      itemSelectionListener.onItemSelected(item); 
  }
  
  @Override
  public void executeBindings() {
    long l;
    // The flags are copied and reset under the lock, so a setter running during the update sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Menu.Item item = this.mItem;
    // Mask 5 selects item changes and full rebinds. After invalidateAll() the flags are 4, and 4 & 5 = 4, so
    // texts refresh. A listener change alone gives 2 & 5 = 0 and leaves the views untouched.
    long l1 = l & 0x5L;
    List<Menu.Item> list = null;
    String promotionalLabel = null;
    int visibility = 0;
    String label;
    if (l1 != 0L) {
      if (item != null) {
        list = item.getSubmenuItems();
        label = item.getLabel();
        promotionalLabel = item.getPromotionalLabel();
      } else {
        promotionalLabel = null;
        label = null;
      } 
      // A null item or a null list counts as size 0. For example, an item with three submenu
      // entries gives hasSubmenu true, and visibility stays 0 (VISIBLE).
      boolean hasSubmenu = ((list != null) ? list.size() : 0) > 0;
      if (l1 != 0L)
        l |= hasSubmenu ? 16L : 8L; 
      // The submenu indicator is hidden when the item has no submenu entries
      if (!hasSubmenu)
        visibility = 8; 
    } else {
      label = null;
    } 
    if ((l & 0x5L) != 0L) {
      this.submenuIndicator.setVisibility(visibility);
      TextViewBindingAdapter.setText(this.textviewItemMenuPromo, promotionalLabel);
      TextViewBindingAdapter.setText(this.textviewItemMenuText, label);
      // Content descriptions are set only when the build SDK is at least 4; the label serves both
      // the icon and the main text.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.imageItemMenuIcon.setContentDescription(label);
        this.textviewItemMenuPromo.setContentDescription(promotionalLabel);
        this.textviewItemMenuText.setContentDescription(label);
      } 
    } 
    // Only bit 4 attaches the listener, so it is set on a full rebind and not on each item change.
    if ((l & 0x4L) != 0L)
      this.rootLayout.setOnClickListener(this.mCallback1); 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 6 is the item and 7 is the listener, matching the ids the setters pass to notifyPropertyChanged().
    // Any other id is rejected.
    if (6 == variableId) {
      setItem((Menu.Item)variable);
      return true;
    } 
    if (7 == variableId) {
      bindViewModel((MenuAdapter.ItemSelectionListener)variable);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setItem(Menu.Item item) {
    this.mItem = item;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public void bindViewModel(MenuAdapter.ItemSelectionListener listener) {
    this.mViewModel = listener;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(7);
    super.requestRebind();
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
      // Replaces the pending bits with 4 instead of adding to them, because bit 4 alone already
      // passes both the 0x5 and the 0x4 checks in executeBindings.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
}
