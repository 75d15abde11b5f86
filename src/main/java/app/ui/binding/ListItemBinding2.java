/*
 * Binds a list-item layout whose root is a LinearLayout holding an icon, a divider, title, body
 * and footer texts and an action button, with no binding variables. mapBindings collects seven
 * slots, and the second constructor casts them into ButtonImageBinding's constructor. The
 * remaining overrides only manage the dirtyFlags word that invalidateAll sets and executeBindings
 * clears.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemBinding2 extends ButtonImageBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.footer_text, 1);
        viewsWithIds.put(R.id.divider, 2);
        viewsWithIds.put(R.id.icon_view, 3);
        viewsWithIds.put(R.id.body_text, 4);
        viewsWithIds.put(R.id.title_text, 5);
        viewsWithIds.put(R.id.action_button_5, 6);
    }

    public ListItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's, not the slot order: the button from slot 6 leads,
        // the root LinearLayout from slot 0 follows, and the footer text from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root is passed to the superclass rather than kept here, so its tag is cleared
        // through the inherited container field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
