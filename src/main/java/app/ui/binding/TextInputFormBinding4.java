/*
 * Binds a layout with more than one top-level view to the InputFieldBaseBinding fields and keeps a
 * single pending-rebind flag. MgmSectionsBinding uses InputFieldBaseBinding as the type of its
 * piggy bank section. The constructors take an array of root views, map them with sViewsWithIds
 * and cast the slots into the base constructor. invalidateAll sets dirtyFlags and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it under the instance lock.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputFormBinding4 extends InputFieldBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Slots 1 to 7, with slot 0 left for rootLayout. clear_button at 7 becomes the Button, and
        // email_input at 6 becomes the TextInputEditText.
        localSparseIntArray.put(R.id.start_icon, 1);
        localSparseIntArray.put(R.id.error_view, 2);
        localSparseIntArray.put(R.id.detail_text2, 3);
        localSparseIntArray.put(R.id.end_icon, 4);
        localSparseIntArray.put(R.id.input_layout, 5);
        localSparseIntArray.put(R.id.email_input, 6);
        localSparseIntArray.put(R.id.clear_button, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 makes a new binding report pending work.
     */
    public long dirtyFlags = -1L;

    public TextInputFormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View[] viewsToInclude) {
        // Uses the mapBindings overload for several root views. 8 slots: 0 plus the seven ids.
        this(bindingComponent, viewsToInclude, ViewDataBinding.mapBindings(bindingComponent, viewsToInclude,8, sIncludes, sViewsWithIds));
    }

    public TextInputFormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View[] viewsToInclude, @NonNull Object[] viewBindings) {
        // viewsToInclude[0] is passed as the root, so the array needs at least one element.
        // start_icon (1) and end_icon (4) fill the two ImageView arguments in that order.
        super(bindingComponent, viewsToInclude[0], 0, (Button) viewBindings[7], (TextInputEditText) viewBindings[6],
                (ImageView) viewBindings[1], (ImageView) viewBindings[4], (TextInputLayout) viewBindings[5],
                (TextView) viewBindings[3], (TextView) viewBindings[2]);
        rootLayout = (LinearLayout) viewBindings[0];
        // Clears the mapBindings marker on the view taken from slot 0.
        this.rootLayout.setTag(null);

        // Tags every view in the array with this binding, not just the first.
        this.setRootTag(viewsToInclude);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any variable id is reported as handled; nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so this only resets the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the queued executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
