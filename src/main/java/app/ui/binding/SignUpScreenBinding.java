package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignUpScreenBinding extends SignUpBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363744, 1);
        sparseIntArray.put(2131362804, 2);
        sparseIntArray.put(2131363878, 3);
        sparseIntArray.put(2131362797, 4);
        sparseIntArray.put(2131362176, 5);
        sparseIntArray.put(2131363858, 6);
        sparseIntArray.put(2131362639, 7);
        sparseIntArray.put(2131363995, 8);
        sparseIntArray.put(2131363449, 9);
        sparseIntArray.put(2131362303, 10);
        sparseIntArray.put(2131363451, 11);
        sparseIntArray.put(2131362305, 12);
        sparseIntArray.put(2131362799, 13);
        sparseIntArray.put(2131362178, 14);
        sparseIntArray.put(2131363860, 15);
        sparseIntArray.put(2131362641, 16);
        sparseIntArray.put(2131363997, 17);
        sparseIntArray.put(2131363453, 18);
        sparseIntArray.put(2131362307, 19);
        sparseIntArray.put(2131361946, 20);
        sparseIntArray.put(2131361951, 21);
        sparseIntArray.put(2131361962, 22);
    }

    public SignUpScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, includes, sViewsWithIds));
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

    /**
     * Accepts any variable id and stores nothing; this binding has no variables.
     */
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

    public SignUpScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. The buttons are slots 20 to
        // 22, the three inputs are slots 10, 12 and 19, and their layouts are slots 9, 11 and 18.
        super(dataBindingComponent, view, 0, (Button) bindings[20], (Button) bindings[21], (Button) bindings[22], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[14], (TextInputEditText) bindings[10], (TextInputEditText) bindings[12], (TextInputEditText) bindings[19], (ImageView) bindings[7], (ImageView) bindings[16], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[13], (LinearLayout) bindings[2], (TextInputLayout) bindings[9], (TextInputLayout) bindings[11], (TextInputLayout) bindings[18], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[15], (TextView) bindings[3], (View) bindings[8], (View) bindings[17]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Last step, after every field is set, leaving dirtyFlags at 1.
        invalidateAll();
    }
}
