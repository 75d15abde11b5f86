/*
 * Concrete binding for the main screen layout, which holds one included layout besides 27
 * id-mapped views. The constructor passes all slots, the included child binding from slot 1 among
 * them, to MainLayoutBinding, then registers the inherited toolbarUnified as a contained binding.
 * Invalidation, execution, pending checks and the lifecycle owner are all forwarded to
 * toolbarUnified. A change arriving through onFieldChange as local field 0 sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import melbelia.presentation.common.views.bottomnavigation.BottomNavigationView;
import melbelia.presentation.common.views.selector.ProductSelectorView;

public class HomeBinding extends MainLayoutBinding {

    /**
     * 29 is the slot count of the bindings array: root, one include and 27 mapped views.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(29);
    public static final SparseIntArray viewIdMap;
    static {
        // Declares that the view in slot 0 includes loading_layout and that its binding goes in
        // slot 1, which is why the constructor casts slot 1 to AnimatedGuidelineBinding rather
        // than to a view.
        includedLayouts.setIncludes(0, new String[]{"loading_layout"}, new int[]{1}, new int[]{R.layout.loading_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background_bottom, 2);
        viewIdMap.put(R.id.background_top, 3);
        viewIdMap.put(R.id.nav_host_fragment, 4);
        viewIdMap.put(R.id.action_separator, 5);
        viewIdMap.put(R.id.action_logo, 6);
        viewIdMap.put(R.id.sub_title, 7);
        viewIdMap.put(R.id.title, 8);
        viewIdMap.put(R.id.subtitle, 9);
        viewIdMap.put(R.id.product_selector_view_container, 10);
        viewIdMap.put(R.id.background, 11);
        viewIdMap.put(R.id.content, 12);
        viewIdMap.put(R.id.header_background_bottom, 13);
        viewIdMap.put(R.id.header_background_middle, 14);
        viewIdMap.put(R.id.header_title, 15);
        viewIdMap.put(R.id.background_header, 16);
        viewIdMap.put(R.id.header_content, 17);
        viewIdMap.put(R.id.header_background, 18);
        viewIdMap.put(R.id.header_button, 19);
        viewIdMap.put(R.id.header_helpdesk, 20);
        viewIdMap.put(R.id.header_profile, 21);
        viewIdMap.put(R.id.header_settings, 22);
        viewIdMap.put(R.id.header_content_wrapper, 23);
        viewIdMap.put(R.id.header_help_desk_dot, 24);
        viewIdMap.put(R.id.header_profile_dot, 25);
        viewIdMap.put(R.id.header_settings_dot, 26);
        viewIdMap.put(R.id.time_to_live_title, 27);
        viewIdMap.put(R.id.help, 28);
    }
    // Pending-rebind flags; -1 marks everything dirty until bindings are executed.
    public long mDirtyFlags = -1L;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }
    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable local field, id 0, is tracked, and
        // onFieldChange handles that id.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (BottomNavigationView) bindings[25]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[15]
                , (AnimatedGuidelineBinding) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[21]
                , (ImageView) bindings[16]
                , (ImageView) bindings[22]
                , (ImageView) bindings[17]
                , (FragmentContainerView) bindings[14]
                , (ProductSelectorView) bindings[10]
                , (TextView) bindings[23]
                , (TextView) bindings[18]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[4]
                , (View) bindings[24]
                , (View) bindings[19]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[26]
                , (ImageView) bindings[28]
                , (ImageView) bindings[27]
        );
        // toolbarCart is inherited from MainLayoutBinding; its tag is cleared before the child
        // binding is registered and the root is tagged.
        this.toolbarCart.setTag(null);
        // Registering the child as contained makes its rebind requests go through this binding,
        // and executeBindings relies on that by running the child itself.
        setContainedBinding(toolbarUnified);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The contained child is checked too, so pending work in the included layout counts as
        // pending here even when this binding's own flags are 0.
        if (toolbarUnified.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 carries the included AnimatedGuidelineBinding; any other id falls
                // through to false.
                return onGuidelineChange((AnimatedGuidelineBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onGuidelineChange(AnimatedGuidelineBinding Guideline, int fieldId) {
        // A change of the whole included binding marks this binding dirty
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property of the child returns false and leaves the flags as they
        // are.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first and then executes the child in the same pass.
        executeBindingsOn(toolbarUnified);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is distinct from bit 0x1, which onGuidelineChange sets, so the two causes
            // set different bits.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the coming pass finds both bindings
        // dirty.
        toolbarUnified.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any lifecycle-aware observation in the
        // included layout follows the same owner as this binding.
        this.toolbarUnified.setLifecycleOwner(lifecycleOwner);
    }
}
