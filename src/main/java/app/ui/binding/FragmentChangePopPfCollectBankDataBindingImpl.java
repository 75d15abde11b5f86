package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_change_pop_pf_collect_bank_data, tagged "layout/fragment_change_pop_pf_collect_bank_data_0"; slots 1 to 3 are its views, found by id.
 */
public class FragmentChangePopPfCollectBankDataBindingImpl extends FragmentChangePopPfCollectBankDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.second_card, 1);
        sViewsWithIds.put(R.id.first_card, 2);
        sViewsWithIds.put(R.id.action_button, 3);
    }

    public FragmentChangePopPfCollectBankDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentChangePopPfCollectBankDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (melbelia.presentation.common.views.cards.CardContentsView) bindings[1], (melbelia.presentation.common.views.cards.CardContentsView) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
