package app.ui.binding;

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

/**
 * Binds a layout with seventeen slots: slot 0 is the root LinearLayout and slots 1 to 16 are the
 * views listed in sViewsWithIds.
 */
public class HiringDetailsBinding extends HiringBinding2
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public HiringDetailsBinding(DataBindingComponent bindingComponent, View root)
    {
        // 17 must cover every index the other constructor reads, 0 through 16; a smaller count
        // would make those reads go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public HiringDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] objArray)
    {
            // Slot 1 may be null, and then the included header binding is passed as null instead
            // of being built with HeaderBinding.a.
            super(bindingComponent, root, 0, (HiringHeaderView) objArray[5], (HiringInfoFooterView) objArray[16], (ImageView) objArray[8], (ImageView) objArray[14], (LabeledSliderViewOld) objArray[11], (LabeledSliderView) objArray[15], (LinearLayout) objArray[9], (LinearLayout) objArray[6], (LinearLayout) objArray[12],objArray[1] != null ? ItemRowBinding2.bind((View) objArray[1]) : null, (NestedScrollView) objArray[3], (HiringSelectType) objArray[4], (TextView) objArray[2], (TextView) objArray[10], (TextView) objArray[7], (TextView) objArray[13]);
            // invalidateAll() at the end of this constructor overwrites this with 0x1, so a new binding
            // reports w() true until m() runs.
            this.dirtyFlags = -1L;
            this.rootLayout = (LinearLayout) objArray[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

    /**
     * Returns true for every argument pair without reading them.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    /**
     * Clears every flag under the instance lock, after which w() returns false.
     */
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
        // Called after the lock is released, not while holding it.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static
    {
        // This layout has no includes, so sIncludes stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 16 are objArray indexes, and the constructor reads each one once. Slot 0 has
        // no entry because it holds the root.
        sViewsWithIds.put(2131362772, 1);
        sViewsWithIds.put(2131363573, 2);
        sViewsWithIds.put(2131363194, 3);
        sViewsWithIds.put(2131363212, 4);
        sViewsWithIds.put(2131362395, 5);

        sViewsWithIds.put(2131362716, 6);
        sViewsWithIds.put(2131363889, 7);
        sViewsWithIds.put(2131362649, 8);
        sViewsWithIds.put(2131362715, 9);
        sViewsWithIds.put(2131363888, 10);
        sViewsWithIds.put(2131362665, 11);
        sViewsWithIds.put(2131362718, 12);
        sViewsWithIds.put(2131363890, 13);
        sViewsWithIds.put(2131362650, 14);
        sViewsWithIds.put(2131362668, 15);
        sViewsWithIds.put(2131362407, 16);
    }
}
