/*
 * Builds the binding for a ConstraintLayout that holds a header, four hideable card sections and
 * two card-contents views, with no binding variables. mapBindings fills eight slots from the root
 * and the seven ids below. The second constructor hands slots 1 to 7 to
 * AbstractCardSectionsBinding, keeps slot 0 as rootLayout, and then calls invalidateAll to mark
 * the binding dirty. Later binding passes only clear that flag, because the layout has no
 * expressions.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardSectionsBinding extends AbstractCardSectionsBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_section, 1);
        viewsWithIds.put(R.id.second_section, 2);
        viewsWithIds.put(R.id.first_contents, 3);
        viewsWithIds.put(R.id.fourth_section, 4);
        viewsWithIds.put(R.id.second_contents, 5);
        viewsWithIds.put(R.id.third_section, 6);
        viewsWithIds.put(R.id.first_section, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardSectionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    /**
     * Slots do not follow argument order: first_section sits in slot 7 yet is the first view
     * argument and becomes firstSection, while header_section from slot 1 is passed last.
     */
    public CardSectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (melbelia.presentation.common.views.cards.CardContentHideableView) bindings[7]
            , (melbelia.presentation.common.views.cards.CardContentHideableView) bindings[2]
            , (melbelia.presentation.common.views.cards.CardContentHideableView) bindings[6]
            , (melbelia.presentation.common.views.cards.CardContentsView) bindings[3]
            , (melbelia.presentation.common.views.cards.CardContentsView) bindings[5]
            , (melbelia.presentation.common.views.cards.CardContentHideableView) bindings[4]
            , (melbelia.presentation.features.mgm.HeaderSectionView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root view's plain tag once mapping is done; setRootTag next attaches this
        // binding to the same view, so a later binding lookup on that view finds this object.
        this.rootLayout.setTag(null);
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
        // Reports success for every variable id, although the layout declares none and nothing is
        // stored.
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
