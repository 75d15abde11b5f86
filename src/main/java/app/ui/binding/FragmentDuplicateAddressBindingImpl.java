package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_duplicate_address, tagged "layout/fragment_duplicate_address_0"; slots 1 to 14 are its views, found by id.
 */
public class FragmentDuplicateAddressBindingImpl extends FragmentDuplicateAddressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textinput_save_document_1_address, 1);
        sViewsWithIds.put(R.id.et_save_document_1_address, 2);
        sViewsWithIds.put(R.id.textinput_save_document_2_address, 3);
        sViewsWithIds.put(R.id.et_save_document_2_address, 4);
        sViewsWithIds.put(R.id.iv_attach_documents_plus_address, 5);
        sViewsWithIds.put(R.id.view_duplicate_divider_address, 6);
        sViewsWithIds.put(R.id.ly_select_psp_pay_type, 7);
        sViewsWithIds.put(R.id.cb_pay_invoice, 8);
        sViewsWithIds.put(R.id.cb_pay_credit_card, 9);
        sViewsWithIds.put(R.id.btn_continue_address, 10);
        sViewsWithIds.put(R.id.tv_duplicate_address_title, 11);
        sViewsWithIds.put(R.id.tv_duplicate_address_top_all, 12);
        sViewsWithIds.put(R.id.btn_attach_documents_address, 13);
        sViewsWithIds.put(R.id.btn_change_address, 14);
    }

    public FragmentDuplicateAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentDuplicateAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputLayout) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[3], (TextInputEditText) bindings[4], (ImageView) bindings[5], (View) bindings[6], (LinearLayout) bindings[7], (CheckBox) bindings[8], (CheckBox) bindings[9], (Button) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (Button) bindings[13], (Button) bindings[14]);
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
