/*
 * Concrete data binding for a two-slot layout: a ConstraintLayout root at slot 0 and the animation
 * view at slot 1. The two-argument constructor has mapBindings fill the slots and passes them on.
 * The binding declares no variables, so its only state is dirtyFlags, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LottieScreenBinding extends LottieBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.animation_view_3, 1);
    }

    public LottieScreenBinding(DataBindingComponent component, View root) {
        // 2 is the array length: one slot for the root and one for animation_view_3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, sViewsWithIds));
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every id and ignores the value, since nothing is bound.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public LottieScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (LottieAnimationView) bindings[1]);
        // Temporary value that invalidateAll() below replaces with 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the tag that mapBindings used to locate the root view.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
