/*
 * Concrete data binding for a one-text layout whose root is a FrameLayout. mapBindings fills two
 * slots, the root at 0 and R.id.text at 1; slot 1 becomes TextBinding's text field and slot 0 is
 * kept as rootLayout. No variables or observed fields exist, so the only state is the dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameTextBinding extends TextBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public FrameTextBinding(DataBindingComponent bindingComponent, View root)
    {
        // Two slots because the highest index in sViewsWithIds is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] objArray)
    {
        super(bindingComponent, root, 0, (TextView) objArray[1]);
        // Narrowed to 0x1 by invalidateAll() before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) objArray[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Declared after the constructors but still final; Java requires the array constructor to
     * assign it, which it does from slot 0.
     */
    public final FrameLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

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
        sViewsWithIds.put(R.id.text, 1);
    }
}
