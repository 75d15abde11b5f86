/*
 * Concrete binding for the confirm dialog: a static table pairs eight view ids with slots 1 to 8,
 * mapBindings fills an array of 9 from the root, and the constructor casts each slot to the
 * parent's field types. No extra root field is kept, because slot 0, the root, becomes the
 * contentLayout field. A single dirty flag tracks pending work; invalidateAll sets it and
 * executeBindings clears it.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonLayoutBindingImpl extends ButtonLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.footer_text, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.body_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.secondary_button, 7);
        sViewsWithIds.put(R.id.primary_button, 8);
    }

    public ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 for the root and one for each of the eight table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: firstButton takes bindings[8], the primary_button entry,
        // buttonDialogSecondary takes bindings[7], secondary_button, and textviewDialogTitle takes
        // bindings[1], the footer_text entry.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[8], (android.widget.Button) bindings[7], (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.view.View) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1]);
        // contentLayout is the root here, so its tag is cleared before setRootTag stores this
        // binding on the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
