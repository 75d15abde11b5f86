/*
 * Binds a layout whose root is a NestedScrollView holding a card-contents view, a title and an
 * action button; it has no binding variables or expressions. The first constructor finds the views
 * with mapBindings into four slots, and the second casts them into the superclass. After that,
 * invalidateAll, executeBindings and hasPendingBindings only raise, clear and test the dirtyFlags
 * word.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardContentsScrollBinding2 extends CardContentsBinding5  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is not listed because
     * it is taken by the root view.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card_contents, 1);
        viewsWithIds.put(R.id.title_view_2, 2);
        viewsWithIds.put(R.id.action_button, 3);
    }

    public CardContentsScrollBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public CardContentsScrollBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not in ascending order: the
        // action button from slot 3 comes first and the root scroll view from slot 0 comes third,
        // so no rootLayout field is kept here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (melbelia.presentation.common.views.cards.CardContentsView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
