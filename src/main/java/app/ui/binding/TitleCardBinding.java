package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the title card onto ButtonPanelBinding. The ConstraintLayout root is kept in its own
 * field, because the base class takes only the inner views.
 */
public class TitleCardBinding extends ButtonPanelBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Five ids fill slots 1 to 5. Slot 0 is the root, which gives the count 6 passed to
        // mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.leftBackground, 1);
        viewIds.put(R.id.titleCardTitle, 2);
        viewIds.put(R.id.backgroundRight, 3);
        viewIds.put(R.id.subtitle, 4);
        viewIds.put(R.id.titleCardButton, 5);
    }

    @NonNull
    public final ConstraintLayout root;
    /**
     * -1L marks everything dirty until the constructor's invalidateAll stores 1L.
     */
    public long dirtyFlags = -1L;

    public TitleCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is ButtonPanelBinding's: button, leftPanel, rightPanel, titleText,
        // subtitleText. Slot 3 is backgroundRight and slot 1 is leftBackground.
        super(bindingComponent, root, 0, (Button) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock, then the rebind is requested outside it.
        synchronized(this) {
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
        // Every id counts as set, and nothing is stored.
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
            // Resets the flag only. The views are not touched.
            this.dirtyFlags = 0;
        }
    }
}
