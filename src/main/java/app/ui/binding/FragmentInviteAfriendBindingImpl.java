package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_invite_afriend, tagged "layout/fragment_invite_afriend_0"; slots 1 to 16 are its views, found by id.
 */
public class FragmentInviteAfriendBindingImpl extends FragmentInviteAfriendBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.logo_view, 1);
        sViewsWithIds.put(R.id.primary_button, 2);
        sViewsWithIds.put(R.id.textview_my_gift_points_value, 3);
        sViewsWithIds.put(R.id.tertiary_button, 4);
        sViewsWithIds.put(R.id.textview_my_gift_gigas_value, 5);
        sViewsWithIds.put(R.id.secondary_button, 6);
        sViewsWithIds.put(R.id.tax_view, 7);
        sViewsWithIds.put(R.id.shipping_view, 8);
        sViewsWithIds.put(R.id.review_count_view, 9);
        sViewsWithIds.put(R.id.rating_view, 10);
        sViewsWithIds.put(R.id.recycler_points, 11);
        sViewsWithIds.put(R.id.recycler_gigas, 12);
        sViewsWithIds.put(R.id.close_view, 13);
        sViewsWithIds.put(R.id.banner_view, 14);
        sViewsWithIds.put(R.id.top_divider, 15);
        sViewsWithIds.put(R.id.bottom_divider, 16);
    }

    public FragmentInviteAfriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentInviteAfriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (Button) bindings[2], (TextView) bindings[3], (Button) bindings[4], (TextView) bindings[5], (Button) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[11], (RecyclerView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (View) bindings[15], (View) bindings[16]);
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
