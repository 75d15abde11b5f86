package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import g0.e_2;
import g0.n_2;

public class LottieScreenBinding extends LottieBinding2 {
    public static final n_2.i_2 includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362544, 1);
    }

    public LottieScreenBinding(e_2 component, View root) {
        this(component, root, n_2.B(component, root, 2, includes, sViewsWithIds));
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
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Accepts any variable id without storing it; this binding has none.
     */
    @Override
    public boolean N(int variableId, Object value) {
        return true;
    }

    @Override
    public void y() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        H();
    }

    public LottieScreenBinding(e_2 component, View root, Object[] bindings) {
        super(component, root, 0, (LottieAnimationView) bindings[1]);
        // Temporary value that y() below replaces with 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        L(root);
        y();
    }
}
