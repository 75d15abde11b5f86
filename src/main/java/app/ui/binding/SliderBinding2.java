/*
 * Connects a layout that has more than one root view, so both constructors take a View array and
 * mapBindings walks every root into a four-slot array. Slots 0 and 1 hold the ConstraintLayout
 * label container and a FrameLayout found by tag. Slots 2 and 3 hold the seek bar and slider found
 * by id. The constructor passes roots[0] as the root, clears both tags, tags the roots with this
 * binding and schedules a rebind. There are no variables.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SliderBinding2 extends SliderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.seek_bar, 2);
        sViewsWithIds.put(R.id.slider_2, 3);
    }
    @NonNull
    public final android.widget.FrameLayout container2;

    /**
     * Every bit is set until invalidateAll in the constructor stores 0x1.
     */
    public long mDirtyFlags = -1L;

    public SliderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    public SliderBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must hold at least one view, since roots[0] is read here and becomes the root
        // passed to ViewDataBinding.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[2]
            , (com.google.android.material.slider.Slider) bindings[3]
            );
        // Clears the tags on both views found by tag, labelContainer in slot 0 and container2 in
        // slot 1.
        this.labelContainer.setTag(null);
        this.container2 = (android.widget.FrameLayout) bindings[1];
        this.container2.setTag(null);
        // The array form of setRootTag records this binding on every root, not only on roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view changes here. Clearing the flags makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
