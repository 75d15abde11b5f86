/*
 * Concrete data binding for the hiring details layout, rooted in a LinearLayout. mapBindings
 * collects seventeen slots, the root at 0 and sixteen ids at 1 to 16, and the array constructor
 * casts them into HiringBinding2's arguments; slot 1 is not passed as a view but wrapped in an
 * ItemRowBinding2. No variables or observed fields are kept, so the only state is a dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without updating
 * views.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.slider.LabeledSliderView;
import melbelia.presentation.common.views.slider.LabeledSliderViewOld;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderView;
import melbelia.presentation.features.hiring.viewComponents.HiringInfoFooterView;
import melbelia.presentation.features.hiring.viewComponents.HiringSelectType;

public class HiringDetailsBinding extends HiringBinding2
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public HiringDetailsBinding(DataBindingComponent bindingComponent, View root)
    {
        // 17 is one more than the highest index in sViewsWithIds, 16; mapBindings sizes its array
        // from this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public HiringDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] objArray)
    {
            // Slot order differs from argument order: the header view is slot 5 and the footer is
            // slot 16. If slot 1 found no view, null is passed in place of the included row
            // binding; otherwise ItemRowBinding2.bind wraps that view. Slot 4, select_type, is
            // cast to HiringSelectType.
            super(bindingComponent, root, 0, (HiringHeaderView) objArray[5], (HiringInfoFooterView) objArray[16], (ImageView) objArray[8], (ImageView) objArray[14], (LabeledSliderViewOld) objArray[11], (LabeledSliderView) objArray[15], (LinearLayout) objArray[9], (LinearLayout) objArray[6], (LinearLayout) objArray[12],objArray[1] != null ? ItemRowBinding2.bind((View) objArray[1]) : null, (NestedScrollView) objArray[3], (HiringSelectType) objArray[4], (TextView) objArray[2], (TextView) objArray[10], (TextView) objArray[7], (TextView) objArray[13]);
            // invalidateAll() at the end of this constructor overwrites this with 0x1, so a new binding
            // reports w() true until m() runs.
            this.dirtyFlags = -1L;
            this.rootLayout = (LinearLayout) objArray[0];
            // Clearing the root's tag before setRootTag(root) leaves the root tagged only by that
            // call.
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Reads under the same lock that m() and invalidateAll() write under.
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must match the objArray positions read in the array constructor; changing
        // one without the other casts the wrong view.
        sViewsWithIds.put(R.id.view_03d4, 1);
        sViewsWithIds.put(R.id.text_one_4, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.select_type, 4);
        sViewsWithIds.put(R.id.header_view_2, 5);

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
}
