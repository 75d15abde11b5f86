/*
 * Concrete data binding for a layout holding a Guideline and a Lottie animation view inside a
 * ConstraintLayout root. mapBindings fills three slots, the root at 0, guideline_2 at 1 and
 * animation_view_4 at 2; the array constructor gives slots 1 and 2 to AnimatedGuidelineBinding and
 * keeps slot 0 as rootLayout. With no variables or observed fields, the binding only keeps a dirty
 * flag, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LottieBinding extends AnimatedGuidelineBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public LottieBinding(DataBindingComponent bindingComponent, View root)
    {
        // Three slots, one more than the highest index in sViewsWithIds, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LottieBinding(DataBindingComponent bindingComponent, View root, Object[] objArray)
    {
        super(bindingComponent, root, 0, (Guideline) objArray[1], (LottieAnimationView) objArray[2]);
        // Set to all bits, then narrowed to 0x1 by invalidateAll() before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: localFieldCount is 0, so no observable field is registered that could
        // change.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Only clears the flag; neither the guideline nor the animation view is touched.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }
    /**
     * Marks the binding dirty under the lock, then calls requestRebind() outside it.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_2, 1);
        sViewsWithIds.put(R.id.animation_view_4, 2);
    }
}
