package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import melbelia.R;
import melbelia.presentation.common.views.cards.AppRedirectionView;

/**
 * Slot 0 is the root of fragment_my_deadlines, tagged "layout/fragment_my_deadlines_0"; slots 1 to 8
 * are the views with ids.
 */
public class FragmentMyDeadlinesBindingImpl extends FragmentMyDeadlinesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.app_redirection_view_my_deadlines_conditions, 2);
        sViewsWithIds.put(R.id.app_redirection_view_my_deadlines_faq, 3);
        sViewsWithIds.put(R.id.constraint_no_deadlines_middle, 4);
        sViewsWithIds.put(R.id.constraint_no_deadlines_top, 5);
        sViewsWithIds.put(R.id.ct_deadlines_products, 6);
        sViewsWithIds.put(R.id.first_list, 7);
        sViewsWithIds.put(R.id.recycler_my_deadlines_info, 8);
    }

    public FragmentMyDeadlinesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMyDeadlinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (AppRedirectionView) bindings[2],
                (AppRedirectionView) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[8]);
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
