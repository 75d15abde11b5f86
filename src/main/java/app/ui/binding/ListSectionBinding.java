package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a list section: a root ConstraintLayout, two panels, text, a RecyclerView and a top view.
 */
public class ListSectionBinding extends ListSectionBindingBase {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Six ids in slots 1 to 6 plus the root in slot 0 give the 7 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.topView, 1);
        viewIds.put(R.id.leftPanel, 2);
        viewIds.put(R.id.sectionTitle, 3);
        viewIds.put(R.id.rightPanel, 4);
        viewIds.put(R.id.actionButton, 5);
        viewIds.put(R.id.sectionList, 6);
    }

    /**
     * -1L marks everything dirty until invalidateAll stores 1L.
     */
    public long dirtyFlags = -1L;

    public ListSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public ListSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by ListSectionBindingBase's parameters. Slot 0 (the root) is
        // passed as the container, and the other indices follow viewIds.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[1]);
        // Clears the root's plain tag. setRootTag then links this binding to the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set inside the lock, and the rebind is requested outside it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing.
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
            // A rebind changes no view and only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
