/*
 * Binds a web card layout: a ConstraintLayout root holding a CardView, a WebView and a title, with
 * no binding variables. mapBindings gathers the views into four slots, which are handed to the
 * WebCardBinding constructor. The binding then only tracks a dirtyFlags word that invalidateAll
 * raises and executeBindings clears.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebCardBinding2 extends WebCardBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_view_14, 1);
        viewsWithIds.put(R.id.card_view_5, 2);
        viewsWithIds.put(R.id.web_view, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public WebCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go out as slots 2, 3 and 1: the card view, the web view, then the title from
        // title_view_14.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Read under the same lock that invalidateAll() and m() use to write it.
            if (dirtyFlags != 0) {
                // True whenever any bit is set, including the 0x1 left by the constructor's
                // invalidateAll call before the first binding pass runs.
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
            // After this, hasPendingBindings returns false until invalidateAll raises the flag
            // again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
