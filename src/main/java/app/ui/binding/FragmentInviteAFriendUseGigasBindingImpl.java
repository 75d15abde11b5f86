package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_invite_a_friend_use_gigas, tagged "layout/fragment_invite_a_friend_use_gigas_0"; slots 1 to 4 are its views, found by id.
 */
public class FragmentInviteAFriendUseGigasBindingImpl extends FragmentInviteAFriendUseGigasBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.radio_group_lines, 1);
        sViewsWithIds.put(R.id.radio_group_amounts, 2);
        sViewsWithIds.put(R.id.button_use_gigas, 3);
        sViewsWithIds.put(R.id.imageview_use_gigas_info, 4);
    }

    public FragmentInviteAFriendUseGigasBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentInviteAFriendUseGigasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioGroup) bindings[1], (RadioGroup) bindings[2], (Button) bindings[3], (ImageView) bindings[4]);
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
