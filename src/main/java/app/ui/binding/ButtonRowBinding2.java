/*
 * Concrete data binding for a button row layout whose root LinearLayout is also passed up to
 * ButtonsFooterBinding as contentLayout. mapBindings fills six slots from the root and the five
 * ids in sViewsWithIds, and the array constructor casts them into the superclass's positional
 * arguments. The dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonRowBinding2 extends ButtonsFooterBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public ButtonRowBinding2(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ButtonRowBinding2(DataBindingComponent bindingComponent, View root, Object[] objArray)
    {
        // Ids and parameter names differ: body_layout (slot 4) becomes footerLayout, footer_text
        // (slot 2) becomes subtitleText, and title_text is slot 3.
        super(bindingComponent, root, 0, (Button) objArray[5], (LinearLayout) objArray[0], (ImageView) objArray[1], (LinearLayout) objArray[4], (TextView) objArray[3], (TextView) objArray[2]);
        // Replaced by 0x1 in invalidateAll() at the end of this constructor.
        this.dirtyFlags = -1L;

        // contentLayout holds slot 0, so this clears the root's tag before setRootTag(root) runs.
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; no field here reads a variable.
        return true;
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.body_layout, 4);
        sViewsWithIds.put(R.id.primary_button, 5);
    }
}
