package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import melbelia.R;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;

/**
 * Slot 0 is the root of fragment_melbelia_tv_change_user, tagged "layout/fragment_melbelia_tv_change_user_0"; slots 1
 * to 6 are the form's views.
 */
public class FragmentTvChangeUserBindingImpl extends FragmentTvChangeUserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view_user, 1);
        sViewsWithIds.put(R.id.textinput_save_email, 2);
        sViewsWithIds.put(R.id.edittext_save_mail, 3);
        sViewsWithIds.put(R.id.textinput_repeat_email, 4);
        sViewsWithIds.put(R.id.edittext_repeat_mail, 5);
        sViewsWithIds.put(R.id.submit_button_user, 6);
    }
    public long mDirtyFlags = -1L;

    public FragmentTvChangeUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTvChangeUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (HiringHeaderMelbeliaTvViewWithOutTitle) bindings[1], (TextInputLayout) bindings[2],
                (TextInputEditText) bindings[3], (TextInputLayout) bindings[4], (TextInputEditText) bindings[5],
                (Button) bindings[6]);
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
