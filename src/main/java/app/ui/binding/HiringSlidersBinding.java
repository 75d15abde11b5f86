/*
 * Binds a hiring screen built from slider views, header and footer views and text rows, with no
 * binding variables. The id table assigns slots 1 to 16, and mapBindings fills a 17-slot array
 * with the root LinearLayout at 0. The constructor casts each child slot for HiringBaseBinding,
 * except slot 1, which it wraps in its own HeaderBinding. Pending work lives in mDirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.slider.LabeledSliderView;
import melbelia.presentation.common.views.slider.LabeledSliderViewOld;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderView;
import melbelia.presentation.features.hiring.viewComponents.HiringInfoFooterView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

public class HiringSlidersBinding extends HiringBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public final LinearLayout rootLayout;
    public long mDirtyFlags;


    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // view_03d3 gets slot 1, the one slot the constructor binds as a nested layout instead of
        // casting it to a view.
        sparseIntArray.put(R.id.view_03d3, 1);
        sViewsWithIds.put(R.id.text_one_4, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.header_view_3, 4);
        sViewsWithIds.put(R.id.first_slider_view, 5);
        sViewsWithIds.put(R.id.row_two_2, 6);
        sViewsWithIds.put(R.id.text_three_4, 7);
        sViewsWithIds.put(R.id.image_one_2, 8);
        sViewsWithIds.put(R.id.first_layout_4, 9);
        sViewsWithIds.put(R.id.subtitle_text_14, 10);
        sViewsWithIds.put(R.id.old_slider, 11);
        sViewsWithIds.put(R.id.bottom_container, 12);
        sViewsWithIds.put(R.id.caption_text_2, 13);
        sViewsWithIds.put(R.id.image_two_2, 14);
        sViewsWithIds.put(R.id.slider, 15);
        sViewsWithIds.put(R.id.footer_view, 16);
    }

    public HiringSlidersBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the highest slot, 16, plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public HiringSlidersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes a HeaderBinding through HeaderBinding.bind only when its view was found;
        // if that id is absent from the tree, the superclass gets null instead. The other
        // arguments are plain casts in the order of the superclass parameters, such as slot 4
        // first as HiringHeaderView and slot 16 second as HiringInfoFooterView.
        super(bindingComponent, root, 0, (HiringHeaderView) bindings[4], (HiringInfoFooterView) bindings[16], (ImageView) bindings[8], (ImageView) bindings[14], (LabeledSliderViewOld) bindings[11], (LabeledSliderView) bindings[15], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[12], bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (NestedScrollView) bindings[3], (NetflixSliderView) bindings[5], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[13]);
        // All bits are set while setRootTag(root) runs, and invalidateAll() then narrows the value to 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is used without a null check, so the root must be present.
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Any id is accepted, and nothing is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        // requestRebind() runs outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
