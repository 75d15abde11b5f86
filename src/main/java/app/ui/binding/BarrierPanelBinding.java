package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public class BarrierPanelBinding extends BarrierItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(R.id.icon_image_4, 1);
        viewsWithIds.put(R.id.divider_9, 2);
        viewsWithIds.put(R.id.title_text_12, 3);
        viewsWithIds.put(R.id.body_text_2, 4);
        viewsWithIds.put(R.id.barrier_2, 5);
    }

    public BarrierPanelBinding(DataBindingComponent component, View view) {
        // Size 6 is the highest mapped index, 5, plus one. Index 0 is the root ConstraintLayout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    public BarrierPanelBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The Barrier at index 5 is passed first. Argument order follows the superclass
        // parameters, not the index order.
        super(component, view, 0, (Barrier) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    /**
     * Returns false for every field id. The constructor also passes 0 to super as the field count.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
