/*
 * Concrete data binding for a panel layout whose root is a LinearLayout. The one-argument
 * constructor has mapBindings collect eleven views into an array, with slot 0 the root and slots 1
 * to 10 the ids in sViewsWithIds. The array constructor then casts each slot and hands it to
 * ButtonsPanelBinding in that class's parameter order. No variables or observed fields are kept,
 * so binding only tracks a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPanelBinding2 extends ButtonsPanelBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;


    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View root)
    {
        // The count 11 must exceed the largest index in sViewsWithIds, which is 10; adding a view
        // means adding an index and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] objArray)
    {
        // Slots are not in the superclass's order: for example, the first Button argument is slot
        // 10 (button_one_2) and the NestedScrollView is slot 1. localFieldCount 0 matches
        // onFieldChange observing nothing.
        super(bindingComponent,root, 0, (Button) objArray[10], (Button) objArray[6], (ConstraintLayout) objArray[2], (ConstraintLayout) objArray[7], (ConstraintLayout) objArray[3], (NestedScrollView) objArray[1], (TextView) objArray[5], (TextView) objArray[9], (TextView) objArray[4], (TextView) objArray[8]);
        // Replaced by 0x1 in invalidateAll(), so a new binding starts with w() true.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objArray[0];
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // The flag is set under the lock, and requestRebind() runs after it is released.
        synchronized (this)
        {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_one, 2);
        sViewsWithIds.put(R.id.layout_three, 3);
        sViewsWithIds.put(R.id.text_three_5, 4);
        sViewsWithIds.put(R.id.text_one_6, 5);
        sViewsWithIds.put(R.id.button_two, 6);
        sViewsWithIds.put(R.id.layout_two, 7);
        sViewsWithIds.put(R.id.text_four_3, 8);
        sViewsWithIds.put(R.id.text_two_4, 9);
        sViewsWithIds.put(R.id.button_one_2, 10);
    }
}
