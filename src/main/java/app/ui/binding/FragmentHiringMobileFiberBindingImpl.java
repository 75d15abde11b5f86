package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 6 slots: the root of fragment_hiring_mobile_fiber, tagged "layout/fragment_hiring_mobile_fiber_0"; the others are the views listed in sViewsWithIds.
 */
public class FragmentHiringMobileFiberBindingImpl extends FragmentHiringMobileFiberBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(melbelia.R.id.fiber_selector_title, 1);
        sViewsWithIds.put(melbelia.R.id.fiber_selector_info_icon, 2);
        sViewsWithIds.put(melbelia.R.id.fiber_selector_spinner, 3);
        sViewsWithIds.put(melbelia.R.id.view_03d4, 4);
        sViewsWithIds.put(melbelia.R.id.mobile_selector_spinner, 5);
    }

    public FragmentHiringMobileFiberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHiringMobileFiberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (Spinner) bindings[3], ItemRowBinding2.bind((View) bindings[4]), (Spinner) bindings[5]);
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
