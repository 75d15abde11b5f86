/*
 * Connects three text views and a FrameLayout root to TextTripleBinding's fields, with no
 * variables. mapBindings fills a four-slot array from three ids plus the tagged root. The second
 * constructor passes slot 2 as firstText, slot 1 as secondText and slot 3 as thirdText, then keeps
 * slot 0 as container. It clears the container's tag, tags the root with this binding and
 * schedules a first rebind.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextFrameBinding extends TextTripleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label_three_2, 1);
        sViewsWithIds.put(R.id.first_text_2, 2);
        sViewsWithIds.put(R.id.label_eight, 3);
    }
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * Every bit is set until invalidateAll in the constructor stores 0x1.
     */
    public long mDirtyFlags = -1L;

    public TextFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TextFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three arguments are TextViews, so only this slot order decides which view lands in
        // which field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that placed the container in slot 0, before setRootTag records
        // this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and true comes back for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
