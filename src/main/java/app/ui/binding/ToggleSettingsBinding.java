/*
 * Binds a settings layout of switches, icons, labels and one button, with no binding variables.
 * The id table assigns slots 1 to 35, and mapBindings fills a 36-slot array with the FrameLayout
 * root at 0. The constructor casts each child slot into the parameters of
 * ToggleSettingsBindingBase, while this class keeps the root. mDirtyFlags tracks pending work:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToggleSettingsBinding extends ToggleSettingsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public final FrameLayout rootLayout;
    public long mDirtyFlags;


    static {
        // Slots run from 1 through 35 with no gaps, but not in the order of the id names. The slot
        // numbers, not the ids, decide where each view lands in the constructor call.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_0652, 1);
        sViewsWithIds.put(R.id.view_0651, 2);
        sViewsWithIds.put(R.id.view_065a, 3);
        sViewsWithIds.put(R.id.view_05de, 4);
        sViewsWithIds.put(R.id.view_0655, 5);
        sViewsWithIds.put(R.id.view_0280, 6);
        sViewsWithIds.put(R.id.view_05df, 7);
        sViewsWithIds.put(R.id.view_0656, 8);
        sViewsWithIds.put(R.id.view_0281, 9);
        sViewsWithIds.put(R.id.view_05e0, 10);
        sViewsWithIds.put(R.id.view_0657, 11);
        sViewsWithIds.put(R.id.view_0282, 12);
        sViewsWithIds.put(R.id.view_05e1, 13);
        sViewsWithIds.put(R.id.view_0658, 14);
        sViewsWithIds.put(R.id.view_0283, 15);
        sViewsWithIds.put(R.id.view_05e2, 16);
        sViewsWithIds.put(R.id.view_0659, 17);
        sViewsWithIds.put(R.id.view_0284, 18);
        sViewsWithIds.put(R.id.view_0653, 19);
        sViewsWithIds.put(R.id.view_05dd, 20);
        sViewsWithIds.put(R.id.view_0654, 21);
        sViewsWithIds.put(R.id.view_0650, 22);
        sViewsWithIds.put(R.id.view_027f, 23);
        sViewsWithIds.put(R.id.view_064b, 24);
        sViewsWithIds.put(R.id.view_027a, 25);
        sViewsWithIds.put(R.id.view_064c, 26);
        sViewsWithIds.put(R.id.view_027b, 27);
        sViewsWithIds.put(R.id.view_064d, 28);
        sViewsWithIds.put(R.id.view_027c, 29);
        sViewsWithIds.put(R.id.view_064e, 30);
        sViewsWithIds.put(R.id.view_027d, 31);
        sViewsWithIds.put(R.id.view_064f, 32);
        sViewsWithIds.put(R.id.view_027e, 33);
        sViewsWithIds.put(R.id.view_064a, 34);
        sViewsWithIds.put(R.id.view_00dd, 35);
    }

    public ToggleSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 36 is the highest slot, 35, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public ToggleSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass parameters: slot 35 comes first as the
        // Button, then the ImageViews, SwitchMaterial views and TextViews. Slots 4 to 18 come in
        // runs of three, each a SwitchMaterial, a TextView and an ImageView, as in 4, 5, 6 and 7,
        // 8, 9. A change of view type in any slot needs the matching cast changed here.
        super(bindingComponent, root, 0, (Button) bindings[35], (ImageView) bindings[25], (ImageView) bindings[27], (ImageView) bindings[29], (ImageView) bindings[31], (ImageView) bindings[33], (ImageView) bindings[23], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[15], (ImageView) bindings[18], (SwitchMaterial) bindings[20], (SwitchMaterial) bindings[4], (SwitchMaterial) bindings[7], (SwitchMaterial) bindings[10], (SwitchMaterial) bindings[13], (SwitchMaterial) bindings[16], (TextView) bindings[34], (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[28], (TextView) bindings[30], (TextView) bindings[32], (TextView) bindings[22], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[3]);
        // All bits are set while setRootTag(root) runs, and invalidateAll() then narrows the value to 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and is used without a null check.
        final FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Every variable id is accepted, and its value is discarded.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released.
        requestRebind();
    }
}
