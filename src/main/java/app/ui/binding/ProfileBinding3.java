/*
 * Binds a ten-view layout with no variables. The root ConstraintLayout is kept here and the other
 * nine views go to ProfileHeaderBinding's fields. ViewDataBinding.mapBindings fills slots 0 to 9,
 * the second constructor casts them, and mDirtyFlags tracks only whether executeBindings() is
 * owed. That method resets the flags to 0 without changing any view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileBinding3 extends ProfileHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        // Ids fill slots 1 to 9, and slot 0 is the ConstraintLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.end_icon, 1);
        sViewsWithIds.put(R.id.content_layout_6, 2);
        sViewsWithIds.put(R.id.logo_image_2, 3);
        sViewsWithIds.put(R.id.first_text_4, 4);
        sViewsWithIds.put(R.id.second_text_2, 5);
        sViewsWithIds.put(R.id.divider_3, 6);
        sViewsWithIds.put(R.id.action_text_3, 7);
        sViewsWithIds.put(R.id.confirm_button_3, 8);
        sViewsWithIds.put(R.id.cancel_button_2, 9);
    }

    public long mDirtyFlags;
    public final ConstraintLayout rootlayout;

    public ProfileBinding3(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the highest mapped index, 9, plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }

    public ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass names don't follow the ids: slot 1 (end_icon) becomes avatarImage, slot 4
        // (first_text_4) becomes titleText, slot 5 (second_text_2) becomes subtitleText, and slot
        // 7 (action_text_3) becomes bodyText.
        super(bindingComponent, root, 0, (Button) bindings[9], (Button) bindings[8], (View) bindings[6], (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7]);
        // -1 marks every bit until invalidateAll() sets exactly 1.
        this.mDirtyFlags = -1;
        this.rootlayout = (ConstraintLayout) bindings[0];
        this.rootlayout.setTag(null);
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
            // Overwrites instead of ORing, since 1 is the only flag this binding uses.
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
