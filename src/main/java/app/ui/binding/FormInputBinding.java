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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormInputBinding extends TextInputFormBinding5 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(R.id.end_icon, 1);
        viewsWithIds.put(R.id.content_layout_6, 2);
        viewsWithIds.put(R.id.logo_image_2, 3);
        viewsWithIds.put(R.id.first_text_4, 4);
        viewsWithIds.put(R.id.second_text_2, 5);
        viewsWithIds.put(R.id.divider_3, 6);
        viewsWithIds.put(R.id.action_text_3, 7);
        viewsWithIds.put(R.id.view_0680, 8);
        viewsWithIds.put(R.id.view_0205, 9);
        viewsWithIds.put(R.id.view_0681, 10);
        viewsWithIds.put(R.id.view_0206, 11);
        viewsWithIds.put(R.id.primary_button, 12);
    }

    public FormInputBinding(DataBindingComponent component, View view) {
        // Size 13 is the highest mapped index, 12, plus one. Index 0 is the root layout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includes, viewsWithIds));
    }

    public FormInputBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Every index from 1 to 12 is used exactly once. Each cast must match the view type found
        // at that index, or construction throws ClassCastException.
        super(component, view, 0, (Button) bindings[12], (View) bindings[6], (TextInputEditText) bindings[9], (TextInputEditText) bindings[11], (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[2], (TextInputLayout) bindings[8], (TextInputLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // This runs after the field initializer has set dirtyFlags to -1, so a new binding ends
        // with flags at 1 and w returning true.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
