/*
 * Binds a seven-slot layout into the TextActionBinding fields and accepts one variable, a
 * HelpFragment under variable id 3. setVariable routes that id to setState, which stores the
 * fragment in the inherited mFragment. Dirty state is a single flag set by invalidateAll and
 * cleared by executeBindings. Neither setState nor executeBindings reads or writes a view.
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

import help.HelpFragment;

public class ItemSelectionBinding extends TextActionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ItemSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemSelectionBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Slot order for the super: the button at 6, the icon at 1, then text views at 5, 4, 3 and
        // 2.
        super(bindingComponent, root, 0, (Button) bindings[6], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    public boolean setVariable(int variableId, Object obj) {
        // Only id 3 is taken, and its value must be a HelpFragment or null, otherwise the cast
        // throws ClassCastException. Any other id returns false, so the caller learns it was not
        // taken.
        if (3 == variableId) {
            setState((HelpFragment) obj);
            return true;
        }
        return false;
    }

    /**
     * Stores the fragment without marking the binding dirty or requesting a rebind.
     */
    public void setState(HelpFragment item) {
        this.mFragment = item;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1, but hasPendingBindings only tests for zero, so any nonzero
            // value reads as pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Clears the flag; the stored fragment is not applied to any view.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.action_text_3, 2);
        sViewsWithIds.put(R.id.footer_text_7, 3);
        sViewsWithIds.put(R.id.label_second_2, 4);
        sViewsWithIds.put(R.id.label_first_3, 5);
        sViewsWithIds.put(R.id.action_button_10, 6);
    }
}
