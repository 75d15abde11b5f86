package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_consumption_detail2, tagged "layout/fragment_consumption_detail2_0"; slots 1 to 13 are its views, found by id.
 */
public class FragmentConsumptionDetail2BindingImpl extends FragmentConsumptionDetail2Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.pager_graph, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.recycler_consumption_detail_voice, 3);
        sViewsWithIds.put(R.id.third_button, 4);
        sViewsWithIds.put(R.id.first_button, 5);
        sViewsWithIds.put(R.id.second_button, 6);
        sViewsWithIds.put(R.id.subtitle_view, 7);
        sViewsWithIds.put(R.id.title_view, 8);
        sViewsWithIds.put(R.id.image_view, 9);
        sViewsWithIds.put(R.id.textview_total, 10);
        sViewsWithIds.put(R.id.root_layout, 11);
        sViewsWithIds.put(R.id.billing_cycle_view, 12);
        sViewsWithIds.put(R.id.detail_view, 13);
    }

    public FragmentConsumptionDetail2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentConsumptionDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager2) bindings[1], (LottieAnimationView) bindings[2], (RecyclerView) bindings[3], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[11], (View) bindings[12], (TextView) bindings[13]);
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
