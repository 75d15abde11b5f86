/*
 * Concrete data binding for a scrollable layout of four CardContentsView cards, rooted in a
 * NestedScrollView. mapBindings gathers five slots, the root at 0 and the cards at 1 to 4, and the
 * array constructor reorders them into CardContentsBinding2's arguments. There are no variables or
 * observed fields; invalidateAll marks a single dirty bit and requests a rebind, and
 * executeBindings only clears it.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;

public class CardsBinding2 extends CardContentsBinding2
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final NestedScrollView scrollView;

    public CardsBinding2(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CardsBinding2(DataBindingComponent bindingComponent, View root, Object[] objArray)
    {
            // The superclass takes first, second, third and fourth card, which maps to slots 3, 4,
            // 1 and 2 because sViewsWithIds numbers third_card_2 as 1 and first_card_2 as 3.
            super(bindingComponent, root, 0, (CardContentsView) objArray[(3)], (CardContentsView) objArray[(4)], (CardContentsView) objArray[(1)], (CardContentsView) objArray[(2)]);
            // Overwritten with 0x1 by invalidateAll() before the constructor returns.
            this.dirtyFlags = -1L;
            this.scrollView = (NestedScrollView) objArray[0];
            // The root is slot 0; its tag is cleared first so that setRootTag(root) is the last
            // call to tag it.
            this.scrollView.setTag(null);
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
        sViewsWithIds.put(R.id.third_card_2, 1);
        sViewsWithIds.put(R.id.fourth_card_2, 2);
        sViewsWithIds.put(R.id.first_card_2, 3);
        sViewsWithIds.put(R.id.second_card_2, 4);
    }
}
