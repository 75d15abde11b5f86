package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Five slots: the root of fragment_info_bottomsheet_imageview, tagged "layout/fragment_info_bottomsheet_imageview_0",
 * and the four views of the id map. The action button calls the fragment's onButtonClicked.
 */
public class FragmentInfoBottomsheetImageviewBindingImpl extends FragmentInfoBottomsheetImageviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(melbelia.R.id.detail_view, 1);
        sViewsWithIds.put(melbelia.R.id.textview_dialog_message1, 2);
        sViewsWithIds.put(melbelia.R.id.textview_dialog_message2, 3);
        sViewsWithIds.put(melbelia.R.id.action_button, 4);
    }
    public long mDirtyFlags = -1L;

    public FragmentInfoBottomsheetImageviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentInfoBottomsheetImageviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.Button) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.actionButton.setOnClickListener(v -> {
            if (mFragment != null) mFragment.onButtonClicked();
        });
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
    public void setFragment(app.ui.infosheet.InfoBottomSheetImageFragment fragment) {
        this.mFragment = fragment;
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
