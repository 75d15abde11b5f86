package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import g0.e_2;
import g0.n_2;

import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Five slots: slot 0 is the NestedScrollView root, and slots 1 to 4 are CardContentsViews.
 */
public class CardsBinding2 extends CardContentsBinding2
{

    public static final n_2.i_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final NestedScrollView scrollView;

    public CardsBinding2(e_2 bindingComponent, View root)
    {
        // 5 covers indexes 0 to 4, which the other constructor reads.
        this(bindingComponent, root, B(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CardsBinding2(e_2 bindingComponent, View root, Object[] objArray)
    {
            // Slots are passed as 3, 4, 1, 2, so the superclass argument order is not the slot
            // order. Reordering them changes which card field gets which view.
            super(bindingComponent, root, 0, (CardContentsView) objArray[(3)], (CardContentsView) objArray[(4)], (CardContentsView) objArray[(1)], (CardContentsView) objArray[(2)]);
            // Overwritten with 0x1 by y() before the constructor returns.
            this.dirtyFlags = -1L;
            this.scrollView = (NestedScrollView) objArray[0];
            this.scrollView.setTag(null);
            L(root);
            y();
    }


    @Override
    public boolean N(int i, Object obj)
    {
        return true;
    }

    @Override
    public boolean D(int arg0, Object arg1, int arg2) {
        return false;
    }

    @Override
    public void m()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean w()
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
    public void y()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0x1L;
        }
        H();
    }


    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 4 are the slots cast to CardContentsView in the constructor, and slot 0 is
        // the root.
        sViewsWithIds.put(2131362049, 1);
        sViewsWithIds.put(2131362050, 2);
        sViewsWithIds.put(2131362047, 3);
        sViewsWithIds.put(2131362048, 4);
    }
}
