package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import melbelia.presentation.common.views.cards.MoreProductsView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_home, tagged "layout/fragment_home_0"; slots 1 to 17 are its views, found by id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.loading_banner_view, 2);
        sViewsWithIds.put(R.id.recycler_home_product_list_mobile, 3);
        sViewsWithIds.put(R.id.recycler_home_product_list_fiber, 4);
        sViewsWithIds.put(R.id.recycler_home_product_list_tv, 5);
        sViewsWithIds.put(R.id.recycler_home_banner, 6);
        sViewsWithIds.put(R.id.layout_home_invite_container, 7);
        sViewsWithIds.put(R.id.tv_info_save_msisdn, 8);
        sViewsWithIds.put(R.id.detail_text, 9);
        sViewsWithIds.put(R.id.cardview_home_banner, 10);
        sViewsWithIds.put(R.id.text_home_others_title, 11);
        sViewsWithIds.put(R.id.more_products_view, 12);
        sViewsWithIds.put(R.id.cardview_tv, 13);
        sViewsWithIds.put(R.id.cardview_fiber, 14);
        sViewsWithIds.put(R.id.cardview_mobile, 15);
        sViewsWithIds.put(R.id.text_home_products_see_all_fiber, 16);
        sViewsWithIds.put(R.id.text_home_products_see_all_mobile, 17);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LottieAnimationView) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[10], (TextView) bindings[11], (MoreProductsView) bindings[12], (TextView) bindings[13], (View) bindings[14], (View) bindings[15], (TextView) bindings[16], (TextView) bindings[17]);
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
