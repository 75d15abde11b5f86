package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_netflix, tagged "layout/fragment_netflix_0"; slots 1 to 26 are its views, found by id.
 */
public class FragmentNetflixBindingImpl extends FragmentNetflixBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fiber_selector, 1);
        sViewsWithIds.put(R.id.third_slider_view, 2);
        sViewsWithIds.put(R.id.header_view, 3);
        sViewsWithIds.put(R.id.plan_binding, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.plans_container, 6);
        sViewsWithIds.put(R.id.second_slider_view, 7);
        sViewsWithIds.put(R.id.header_only_mobile, 8);
        sViewsWithIds.put(R.id.netflix_header, 9);
        sViewsWithIds.put(R.id.mobile_container, 10);
        sViewsWithIds.put(R.id.plan_selection_layout, 11);
        sViewsWithIds.put(R.id.offer_only_fiber_view, 12);
        sViewsWithIds.put(R.id.plan_selection_title, 13);
        sViewsWithIds.put(R.id.plan_selection_button, 14);
        sViewsWithIds.put(R.id.offer_view, 15);
        sViewsWithIds.put(R.id.mobile_offer_view, 16);
        sViewsWithIds.put(R.id.fiber_offer_view, 17);
        sViewsWithIds.put(R.id.link_account_view, 18);
        sViewsWithIds.put(R.id.first_slider_view, 19);
        sViewsWithIds.put(R.id.mobile_header_view, 20);
        sViewsWithIds.put(R.id.bottom_bar, 21);
        sViewsWithIds.put(R.id.slider_fiber, 22);
        sViewsWithIds.put(R.id.slider_mobile, 23);
        sViewsWithIds.put(R.id.slider_netflix_plan, 24);
        sViewsWithIds.put(R.id.fiber_selector_view, 25);
        sViewsWithIds.put(R.id.recover_credentials_view, 26);
    }

    public FragmentNetflixBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentNetflixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (LinearLayout) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (View) bindings[12], (TextView) bindings[13], (Button) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (View) bindings[21], (View) bindings[22], (View) bindings[23], (View) bindings[24], (View) bindings[25], (View) bindings[26]);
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
