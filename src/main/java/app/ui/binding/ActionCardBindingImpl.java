package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ActionCardBindingImpl extends ActionCardBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.action_button_10, 2);
    }

    public ActionCardBindingImpl(DataBindingComponent component, View view) {
        // Size 3 is the highest mapped index, 2, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    public ActionCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Index 0 goes to the superclass as rootLayout, so this class declares no root field of
        // its own.
        super(component, view, 0, (ConstraintLayout) bindings[0], (Button) bindings[2], (ImageView) bindings[1]);
        // rootLayout is usable only after the superclass constructor returns, which is why the tag
        // is cleared at this point.
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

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
