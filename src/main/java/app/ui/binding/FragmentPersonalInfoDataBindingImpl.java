package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_personal_info_data, tagged "layout/fragment_personal_info_data_0"; slots 1 to 13 are its views, found by id.
 */
public class FragmentPersonalInfoDataBindingImpl extends FragmentPersonalInfoDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.submit_button, 1);
        sViewsWithIds.put(R.id.input_email, 2);
        sViewsWithIds.put(R.id.input_contact_phone, 3);
        sViewsWithIds.put(R.id.address_input, 4);
        sViewsWithIds.put(R.id.phone_input, 5);
        sViewsWithIds.put(R.id.zip_input, 6);
        sViewsWithIds.put(R.id.city_input, 7);
        sViewsWithIds.put(R.id.country_input, 8);
        sViewsWithIds.put(R.id.last_name_input, 9);
        sViewsWithIds.put(R.id.til_email, 10);
        sViewsWithIds.put(R.id.text_email_validation_error, 11);
        sViewsWithIds.put(R.id.til_contact_phone, 12);
        sViewsWithIds.put(R.id.text_contact_phone_validation_error, 13);
    }

    public FragmentPersonalInfoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentPersonalInfoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextInputLayout) bindings[10], (TextView) bindings[11], (TextInputLayout) bindings[12], (TextView) bindings[13]);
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
