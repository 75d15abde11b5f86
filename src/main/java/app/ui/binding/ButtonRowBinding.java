/*
 * Ties a row layout made of a LinearLayout, an icon, a divider, three texts and a button to typed
 * fields, and binds no data. mapBindings fills a seven-slot array from the root and the id table,
 * and the second constructor passes the typed slots to ActionRowBinding. After that the class only
 * tracks whether a rebind is pending: invalidateAll sets a bit and executeBindings clears it
 * without writing any view.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonRowBinding extends ActionRowBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndexes =
            new SparseIntArray();

    // runtime dirty flags
    public long dirtyFlags = -1L;
    static {
        // Slots 1 to 6 come from these ids. Slot 0 is not in the table, but the constructor still
        // reads it from the same array as a LinearLayout.
        viewIdIndexes.put(R.id.footer_text, 1);
        viewIdIndexes.put(R.id.divider, 2);
        viewIdIndexes.put(R.id.icon_view, 3);
        viewIdIndexes.put(R.id.body_text, 4);
        viewIdIndexes.put(R.id.title_text, 5);
        viewIdIndexes.put(R.id.primary_button, 6);
    }

    /**
     * Seven slots cover indices 0 to 6, and primary_button's 6 is the highest. Raising an index in
     * viewIdIndexes means raising this count as well.
     */
    public ButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        includedLayouts,
                        viewIdIndexes
                )
        );
    }

    public ButtonRowBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The local field count is 0 because no observable is ever registered. Each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[6],
                (LinearLayout) bindings[0],
                (ImageView) bindings[3],
                (View) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[1]);

        this.container.setTag(null);

        setRootTag(root);
        // Replaces the -1 from the field initializer with 0x1 and requests the first rebind.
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
    public boolean setVariable(int variableId, Object variable) {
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
            // Clearing every bit makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
