package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;

/**
 * Slot 0 is the root of fragment_melbelia_tv_change_pin, tagged "layout/fragment_melbelia_tv_change_pin_0"; slots 1 to 8
 * are the form's views.
 */
public class FragmentTvChangePinBindingImpl extends FragmentTvChangePinBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view_pin, 1);
        sViewsWithIds.put(R.id.text_pin_label, 2);
        sViewsWithIds.put(R.id.input_pin_first, 3);
        sViewsWithIds.put(R.id.input_pin_second, 4);
        sViewsWithIds.put(R.id.input_pin_third, 5);
        sViewsWithIds.put(R.id.input_pin_fourth, 6);
        sViewsWithIds.put(R.id.image_pin_indicator, 7);
        sViewsWithIds.put(R.id.submit_button_pin, 8);
    }
    public long mDirtyFlags = -1L;

    public FragmentTvChangePinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTvChangePinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (HiringHeaderMelbeliaTvViewWithOutTitle) bindings[1], (TextView) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (ImageView) bindings[7],
                (Button) bindings[8]);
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
