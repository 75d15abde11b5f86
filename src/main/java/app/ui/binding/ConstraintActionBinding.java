/*
 * Binds a seven-slot constraint layout to the ConstraintActionBase fields and keeps only a
 * pending-rebind flag. The two-argument constructor maps the view tree through sViewsWithIds, and
 * the three-argument constructor casts the slots and stores slot 0 as rootLayout. invalidateAll
 * sets dirtyFlags and requests a rebind, and executeBindings clears it. hasPendingBindings reports
 * whether the flag is non-zero, and every access holds the instance lock.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintActionBinding extends ConstraintActionBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Ids take slots 1 to 6; slot 0 belongs to the root. first_button_2 at 6 becomes
        // btnChangeSimEsim and second_button_2 at 5 becomes btnDuplicateSimEsim, so renumbering
        // here means changing the casts as well.
        localSparseIntArray.put(R.id.title_text_20, 1);
        localSparseIntArray.put(R.id.content_layout_10, 2);
        localSparseIntArray.put(R.id.message_text_2, 3);
        localSparseIntArray.put(R.id.icon_image_5, 4);
        localSparseIntArray.put(R.id.second_button_2, 5);
        localSparseIntArray.put(R.id.first_button_2, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so a new instance reports pending bindings.
     */
    public long dirtyFlags = -1L;

    public ConstraintActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public ConstraintActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] viewBindings) {
        // The third argument, 0, means no observable local fields are tracked. The content
        // container comes from slot 2 and the texts from slots 1 and 3.
        super(bindingComponent, view, 0, (Button) viewBindings[6], (Button) viewBindings[5],
                (ImageView) viewBindings[4], (ConstraintLayout) viewBindings[2], (TextView) viewBindings[1],
                (TextView) viewBindings[3]);
        rootLayout = (ConstraintLayout) viewBindings[0];
        // Removes the tag mapBindings used to recognise the root.
        rootLayout.setTag(null);
        // Records this binding on the root view for later lookup.
        this.setRootTag(view);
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
            // No expressions exist in this binding, so this only resets the flag.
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
            // A non-zero flag makes hasPendingBindings true until the scheduled executeBindings
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
