/*
 * Binds the icon, label and divider views of a layout that has several root views rather than one.
 * The public constructor scans every root for tagged views and fills a three-slot array. The
 * second constructor passes them to the superclass and tags the roots. The other overrides track
 * only a pending-rebind flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconTextItemBinding extends IconLabelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = null;

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    public IconTextItemBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // There is no id map, so slots come from the binding tags alone: slot 0 is the divider, 1
        // the icon and 2 the label.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, includeLayouts, viewIdMap));
    }

    public IconTextItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root is given to the base class as its root view. setRootTag below tags all of
        // them.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[0]
        );

        this.icon.setTag(null);
        this.label.setTag(null);
        this.divider.setTag(null);

        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
