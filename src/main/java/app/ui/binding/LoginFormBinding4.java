/*
 * Concrete data binding for a layout whose roots arrive as a View array, so every constructor
 * takes an array instead of a single view. mapBindings scans all roots into a twelve-slot array.
 * The three-argument constructor casts the slots into the TextInputActionBase constructor and
 * passes viewArr[0] as the root. No variables or observable fields exist, so the remaining methods
 * only set, clear or read dirtyFlags.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginFormBinding4 extends TextInputActionBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.start_icon, 1);
        sparseIntArray.put(R.id.error_view, 2);
        sparseIntArray.put(R.id.detail_text2, 3);
        sparseIntArray.put(R.id.end_icon, 4);
        sparseIntArray.put(R.id.subtitle_text_15, 5);
        sparseIntArray.put(R.id.primary_button_3, 6);
        sparseIntArray.put(R.id.secondary_button_5, 7);
        sparseIntArray.put(R.id.hint_text_3, 8);
        sparseIntArray.put(R.id.input_layout_4, 9);
        sparseIntArray.put(R.id.email_input, 10);
        sparseIntArray.put(R.id.tertiary_button_2, 11);
    }

    public LoginFormBinding4(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // 12 is slot 0 plus the eleven ids in sViewsWithIds.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 12, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public LoginFormBinding4(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] bindings) {
        // viewArr must hold at least one view, since viewArr[0] is read. Slots 6, 7 and 11 are the
        // three buttons, slot 10 is the email input and slot 9 is the TextInputLayout.
        super(dataBindingComponent, viewArr[0], 0, (Button) bindings[6], (Button) bindings[7], (Button) bindings[11], (TextInputEditText) bindings[10], (ImageView) bindings[1], (ImageView) bindings[4], (TextInputLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // The array overload tags every root, not only viewArr[0], so each root maps back to this
        // binding.
        setRootTag(viewArr);
        invalidateAll();
    }
}
