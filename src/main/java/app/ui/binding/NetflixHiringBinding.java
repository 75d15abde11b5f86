package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import melbelia.presentation.features.hiring.viewComponents.NetflixFiberSelectorView;
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderView;
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderViewOnlyMobile;
import melbelia.presentation.features.hiring.viewComponents.NetflixLinkAccountView;
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferView;
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferViewOnlyFiber;
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferViewOnlyMobile;
import melbelia.presentation.features.hiring.viewComponents.NetflixRecoverCredentialsView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

/**
 * The root is a LinearLayout, kept in rootLayout6. Twenty id'd views go to the superclass.
 */
public class NetflixHiringBinding extends NetflixOffersBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout6;
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(R.id.view_03d2, 1);
        viewsWithIds.put(R.id.scroll_view_7, 2);
        viewsWithIds.put(R.id.root_layout_3, 3);
        viewsWithIds.put(R.id.offer_view, 4);
        viewsWithIds.put(R.id.mobile_offer_view, 5);
        viewsWithIds.put(R.id.fiber_offer_view, 6);
        viewsWithIds.put(R.id.header_view_5, 7);
        viewsWithIds.put(R.id.mobile_header_view, 8);
        viewsWithIds.put(R.id.link_account_view, 9);
        viewsWithIds.put(R.id.fiber_selector, 10);
        viewsWithIds.put(R.id.first_slider_view, 11);
        viewsWithIds.put(R.id.second_slider_view, 12);
        viewsWithIds.put(R.id.third_slider_view, 13);
        viewsWithIds.put(R.id.recover_credentials_view, 14);
        viewsWithIds.put(melbelia.R.id.loading_view, 15);
        viewsWithIds.put(melbelia.R.id.plans_container, 16);
        viewsWithIds.put(melbelia.R.id.mobile_container, 17);
        viewsWithIds.put(melbelia.R.id.plan_selection_layout, 18);
        viewsWithIds.put(melbelia.R.id.plan_selection_title, 19);
        viewsWithIds.put(melbelia.R.id.plan_selection_button, 20);
    }

    public NetflixHiringBinding(DataBindingComponent component, View view) {
        // Size 21 is the highest mapped index, 20, plus one. Index 0 is the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, includes, viewsWithIds));
    }

    public NetflixHiringBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The view at index 1 is wrapped with ItemRowBinding2.bind only when it is present.
        // Otherwise null is passed, so that argument may be null. All other indices are cast
        // directly and must match their view types.
        super(component, view, 0, (ConstraintLayout) bindings[3], bindings[1] != null ? ItemRowBinding2.bind((View) bindings[1]) : null, (NetflixFiberSelectorView) bindings[10], (NetflixHeaderView) bindings[7], (NetflixHeaderViewOnlyMobile) bindings[8], (NetflixLinkAccountView) bindings[9], (NetflixOfferView) bindings[4], (NetflixOfferViewOnlyFiber) bindings[6], (NetflixOfferViewOnlyMobile) bindings[5], (NetflixRecoverCredentialsView) bindings[14], (NestedScrollView) bindings[2], (NetflixSliderView) bindings[11], (NetflixSliderView) bindings[12], (NetflixSliderView) bindings[13], (View) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (TextView) bindings[19], (Button) bindings[20]);
        this.rootLayout6 = (LinearLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Reports every variable id as handled but stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
