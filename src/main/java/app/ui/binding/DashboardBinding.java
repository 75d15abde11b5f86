package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the dashboard's eighteen inner views plus its ConstraintLayout root.
 */
public class DashboardBinding extends DashboardBindingBase {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // There are eighteen ids in slots 1 to 18, with slot 0 reserved for the root, so
        // mapBindings gets 19. A new id needs the next free slot and a larger count.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.cardsContainer, 2);
        viewIds.put(R.id.chartCardTitle, 3);
        viewIds.put(R.id.chartCardIcon, 4);
        viewIds.put(R.id.title1, 5);
        viewIds.put(R.id.actionIcon, 6);
        viewIds.put(R.id.titleCardBacker, 7);
        viewIds.put(R.id.title2, 8);
        viewIds.put(R.id.main, 9);
        viewIds.put(R.id.chartCardUsage, 10);
        viewIds.put(R.id.actionIcon2, 11);
        viewIds.put(R.id.titleCardBacker2, 12);
        viewIds.put(R.id.title3, 13);
        viewIds.put(R.id.main2, 14);
        viewIds.put(R.id.actionCard, 15);
        viewIds.put(R.id.actionIcon3, 16);
        viewIds.put(R.id.titleCardBacker3, 17);
        viewIds.put(R.id.actionMessage, 18);
    }

    @NonNull
    public final ConstraintLayout root;
    /**
     * -1L means everything is dirty until the constructor's invalidateAll stores 1L.
     */
    public long dirtyFlags = -1L;

    public DashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    public DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is dictated by DashboardBindingBase's parameters. Each index must point at a
        // view of the cast type, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[15], (ImageView) bindings[12], (ImageView) bindings[7], (ImageView) bindings[17], (ConstraintLayout) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[18], (TextView) bindings[3], (View) bindings[14], (View) bindings[9]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root after mapping. setRootTag then attaches this binding to
        // the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock, so hasPendingBindings never sees a half-updated value.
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state. Nothing is copied into the views.
            this.dirtyFlags = 0;
        }
    }
}
