/*
 * Connects a menu row layout to MenuItemBinding3 and renders one Menu.Item into it. setVariable
 * with id 6, or a direct setMenuOption call, stores the item, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * lock. When either bit is set it reads the submenu list and both labels from the item, shows or
 * hides the container by submenu count, and writes the two labels as text and content description.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MenuItemDetailBinding extends MenuItemBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.submenu_layout, 4);
        sViewsWithIds.put(R.id.icon_first, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
        sViewsWithIds.put(R.id.arrow_icon, 7);
        sViewsWithIds.put(R.id.divider_11, 8);
        sViewsWithIds.put(R.id.menu_list, 9);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set until invalidateAll in the constructor stores 0x2.
     */
    public long mDirtyFlags = -1L;

    public MenuItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MenuItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Clears the marker tags of the four views that mapBindings found by tag, before
        // setRootTag records this binding on the root.
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.promoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Together with 0x1 for a new item, it forms
                // the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the item, the same id setMenuOption passes to notifyPropertyChanged.
        if (6 == variableId) {
            setMenuOption((melbelia.entity.Menu.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuOption(@Nullable melbelia.entity.Menu.Item Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A setMenuOption arriving after the copy marks
        // them again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemInt = 0;
        // Read once so the whole pass uses one item even if setMenuOption runs meanwhile.
        melbelia.entity.Menu.Item item = this.item;
        int itemItemsSize = 0;
        java.util.List<melbelia.entity.Menu.Item> itemItems = null;
        java.lang.String itemLabel = null;
        boolean itemItemsSizeInt0 = false;
        java.lang.String itemPromotionalLabel = null;

        // Either the item bit or the full-refresh bit leads to recomputing every value below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemItems = item.getSubmenuItems();
                    itemLabel = item.getLabel();
                    itemPromotionalLabel = item.getPromotionalLabel();
                }

                // A null item and a null submenu list both count as size 0.
                itemItemsSize = itemItems != null ? itemItems.size() : 0;

                itemItemsSizeInt0 = (itemItemsSize) > (0);
            // Records the branch taken in the local copy, as bit 0x8 when there are items and bit
            // 0x4 when there are none.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemItemsSizeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the container is only shown when the item has submenu items
                itemInt = (itemItemsSizeInt0) ? (0) : (8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(itemInt);
            TextViewBindingAdapter.setText(this.labelView, itemPromotionalLabel);
            TextViewBindingAdapter.setText(this.promoView, itemLabel);
            // Content descriptions are set only when getBuildSdkInt reports level 4 or higher,
            // while the texts above are set on every pass.
            if(getBuildSdkInt() >= 4) {
                this.labelView.setContentDescription(itemPromotionalLabel);
                this.promoView.setContentDescription(itemLabel);
            }
        }
    }
}
