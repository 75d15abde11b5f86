/*
 * Binds the ten-view layout behind SectionListBinding2, with no variables.
 * ViewDataBinding.mapBindings fills slots 0 to 9 from the root, the second constructor casts each
 * slot into its superclass field, and mDirtyFlags alone records whether a rebind is due.
 * Construction ends in invalidateAll(), so a new instance reports pending bindings until
 * executeBindings() resets the flags to 0, and binding never changes a view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailsBinding extends SectionListBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        // Slot 0 has no entry. It is the LinearLayout passed as headerLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_text_2, 1);
        sViewsWithIds.put(R.id.image_view_2, 2);
        sViewsWithIds.put(R.id.divider_5, 3);
        sViewsWithIds.put(R.id.footer_layout_2, 4);
        sViewsWithIds.put(R.id.avatar_image, 5);
        sViewsWithIds.put(R.id.subtitle_text_6, 6);
        sViewsWithIds.put(R.id.title_text_9, 7);
        sViewsWithIds.put(R.id.primary_button_4, 8);
        sViewsWithIds.put(R.id.secondary_button_3, 9);
    }

    public long mDirtyFlags;

    public DetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }

    public DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to fit the superclass parameter list: slot 8
        // (primary_button_4) becomes primaryButton, slot 1 (price_text_2) becomes priceText, and
        // slot 0 becomes headerLayout.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[9], (LinearLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[4], (View) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the header's view tag after mapping, then setRootTag attaches this binding to the
        // root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
