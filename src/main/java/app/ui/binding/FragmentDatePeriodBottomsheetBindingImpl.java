package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_date_period_bottomsheet, tagged "layout/fragment_date_period_bottomsheet_0"; slots 1 to 12 are its views, found by id.
 */
public class FragmentDatePeriodBottomsheetBindingImpl extends FragmentDatePeriodBottomsheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.radio_option_5, 1);
        sViewsWithIds.put(R.id.label_view, 2);
        sViewsWithIds.put(R.id.radio_option_2, 3);
        sViewsWithIds.put(R.id.radio_group_1, 4);
        sViewsWithIds.put(R.id.radio_option_6, 5);
        sViewsWithIds.put(R.id.radio_option_8, 6);
        sViewsWithIds.put(R.id.radio_option_3, 7);
        sViewsWithIds.put(R.id.radio_group_2, 8);
        sViewsWithIds.put(R.id.radio_option_1, 9);
        sViewsWithIds.put(R.id.radio_option_7, 10);
        sViewsWithIds.put(R.id.radio_option_4, 11);
        sViewsWithIds.put(R.id.submit_button, 12);
    }

    public FragmentDatePeriodBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentDatePeriodBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[1], (TextView) bindings[2], (RadioButton) bindings[3], (RadioGroup) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[7], (RadioGroup) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11], (Button) bindings[12]);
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
