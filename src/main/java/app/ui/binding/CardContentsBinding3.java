/*
 * Binds a card-contents layout made of a title, a divider, a card view and an item list, none of
 * which take binding variables. The id table gives the five child views slots 1 to 5. mapBindings
 * fills a six-slot array with the root at 0, and the constructor passes the child slots to
 * CardListBinding while this class keeps the root. mDirtyFlags records pending work between
 * invalidateAll and executeBindings.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsView;

public class CardContentsBinding3 extends CardListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public final LinearLayout rootLayout;
    public long mDirtyFlags;


    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_layout_5, 1);
        sViewsWithIds.put(R.id.card_view_4, 2);
        sViewsWithIds.put(R.id.title_text_5, 3);
        sViewsWithIds.put(R.id.divider_15, 4);
        sViewsWithIds.put(R.id.items_recycler, 5);
    }

    public CardContentsBinding3(DataBindingComponent bindingComponent, View root) {
        // Six is the largest slot, 5, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CardContentsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor of CardListBinding: slot 2 comes first as the
        // CardContentsView, then the layout at slot 1, the RecyclerView at 5, the title at 3 and
        // the divider at 4.
        super(bindingComponent, root, 0, (CardContentsView) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[3], (View) bindings[4]);
        // All bits are set while setRootTag(root) runs, and invalidateAll() then narrows the value to 1.
        this.mDirtyFlags = -1L;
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
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released.
        requestRebind();
    }
}
