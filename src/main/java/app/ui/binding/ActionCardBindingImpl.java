package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ActionCardBindingImpl extends ActionCardBinding3 {

    public static final g0.n_2.i_2 includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(2131362444, 1);
        viewsWithIds.put(2131362029, 2);
    }

    public ActionCardBindingImpl(g0.e_2 component, View view) {
        // Size 3 is the highest mapped index, 2, plus one.
        this(component, view, g0.n_2.B(component, view, 3, includes, viewsWithIds));
    }

    public ActionCardBindingImpl(g0.e_2 component, View view, Object[] bindings) {
        // Index 0 goes to the superclass as rootLayout, so this class declares no root field of
        // its own.
        super(component, view, 0, (ConstraintLayout) bindings[0], (Button) bindings[2], (ImageView) bindings[1]);
        // rootLayout is usable only after the superclass constructor returns, which is why the tag
        // is cleared at this point.
        this.rootLayout.setTag(null);
        L(view);
        this.y();
    }

    @Override
    public boolean N(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void m() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        H();
    }
}
