package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an icon card onto the CardHeaderBinding fields. The root becomes container.
 */
public class IconCardBinding extends CardHeaderBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Three ids in slots 1 to 3 plus the root in slot 0 give the 4 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iconCardTitle, 1);
        viewIds.put(R.id.iconCardIcon, 2);
        viewIds.put(R.id.iconCardSubtitle, 3);
    }

    /**
     * All bits stay dirty until invalidateAll sets 1L.
     */
    public long dirtyFlags = -1L;

    public IconCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public IconCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows CardHeaderBinding's order: icon, container, titleText, subtitleText. Slot 3 is
        // iconCardSubtitle and slot 1 is iconCardTitle.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        // Clears the plain tag on the root. setRootTag then attaches this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock before the rebind is requested.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
