/*
 * Binds a scrolling hiring layout with no variables. mapBindings fills a three-slot array from two
 * view ids plus the root. The parent receives the header and the scroll container, and the root
 * LinearLayout stays in this class. The flag methods only track whether the initial bind pass is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.R;

public class HiringScrollBinding extends HiringScrollBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.scroll_container, 2);
    }
    public long mDirtyFlags = -1L;
    /**
     * Root view from slot 0, which the id table leaves for the root.
     */
    public final android.widget.LinearLayout rootLayout;

    public HiringScrollBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HiringScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per the parent's parameter order, slot 1 (scroll_view) becomes header and slot 2
        // (scroll_container) becomes scrollContainer.
        super(bindingComponent, root, 0
                , (melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag mapBindings used on the root before setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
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
        // No variables are stored: any id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written; clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
