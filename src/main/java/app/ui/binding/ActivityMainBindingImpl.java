package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;
import melbelia.presentation.common.views.bottomnavigation.BottomNavigationView;
import melbelia.presentation.common.views.selector.ProductSelectorView;

/**
 * Slot 0 is the root (content); slots 1 to 22 are the views found by id, in field order.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.arrow_right, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
        sViewsWithIds.put(R.id.icon_close, 4);
        sViewsWithIds.put(R.id.icon_share, 5);
        sViewsWithIds.put(R.id.image_toolbar_back, 6);
        sViewsWithIds.put(R.id.image_toolbar_download_invoice, 7);
        sViewsWithIds.put(R.id.image_toolbar_invite_a_friend_share, 8);
        sViewsWithIds.put(R.id.image_toolbar_logo, 9);
        sViewsWithIds.put(R.id.image_toolbar_menu_drawer, 10);
        sViewsWithIds.put(R.id.logo_view, 11);
        sViewsWithIds.put(R.id.menu_layout, 12);
        sViewsWithIds.put(R.id.product_selector, 13);
        sViewsWithIds.put(R.id.profile_layout, 14);
        sViewsWithIds.put(R.id.shadow, 15);
        sViewsWithIds.put(R.id.subtitle_view, 16);
        sViewsWithIds.put(R.id.textview_toolbar_subtitle, 17);
        sViewsWithIds.put(R.id.textview_toolbar_title, 18);
        sViewsWithIds.put(R.id.title_view, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.whatsapp_fab_card, 21);
        sViewsWithIds.put(R.id.whatsapp_fab_close, 22);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1], (View) bindings[2], (BottomNavigationView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (LinearLayout) bindings[12], (ProductSelectorView) bindings[13], (LinearLayout) bindings[14], (View) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (LinearLayout) bindings[20], (CardView) bindings[21], (ImageView) bindings[22]);
        this.content.setTag(null);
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
