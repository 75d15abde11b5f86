package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the action card: icon, title, message and button under a LinearLayout root.
 */
public class ActionCardBinding extends ActionCardBindingBase {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Four ids fill slots 1 to 4. Slot 0 is the root, so mapBindings gets 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.actionCardIcon, 1);
        viewIds.put(R.id.actionCardTitle, 2);
        viewIds.put(R.id.message, 3);
        viewIds.put(R.id.button, 4);
    }

    /**
     * All bits start dirty. The constructor's invalidateAll narrows this to 1L.
     */
    public long dirtyFlags = -1L;

    public ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes the base's container field. The other indices must
        // match viewIds.
        super(bindingComponent, root, 0, (Button) bindings[4], (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        // Runs last so the rebind request covers a binding that is already tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings sets the flag back to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted, and no value is kept.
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
            // Only the flag changes, under the same lock as invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
