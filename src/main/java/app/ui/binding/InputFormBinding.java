/*
 * Binds a form layout with a FrameLayout root to the FormBinding4 base class. A static map gives
 * thirteen child view ids slots 1 to 13, and mapBindings fills a fourteen-slot array with the root
 * in slot 0. The constructor casts each slot to the matching superclass parameter type. The
 * overrides keep only a pending-rebind flag.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputFormBinding extends FormBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each slot here must equal the index cast for that view in the constructor. Changing one
        // without the other passes the wrong view, or fails the cast at run time.
        viewIdMap.put(R.id.description_text_2, 1);
        viewIdMap.put(R.id.title_text_6, 2);
        viewIdMap.put(R.id.third_layout_2, 3);
        viewIdMap.put(R.id.input_layout_2, 4);
        viewIdMap.put(R.id.password_input_2, 5);
        viewIdMap.put(R.id.close_image, 6);
        viewIdMap.put(R.id.icon_image, 7);
        viewIdMap.put(R.id.first_layout_3, 8);
        viewIdMap.put(R.id.email_input_3, 9);
        viewIdMap.put(R.id.secondary_button_2, 10);
        viewIdMap.put(R.id.second_layout_2, 11);
        viewIdMap.put(R.id.primary_button_2, 12);
        viewIdMap.put(R.id.tertiary_button, 13);
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public InputFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includeLayouts, viewIdMap));
    }

    public InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. Slot 12 (primary_button_2), then 10
        // (secondary_button_2) and 13 (tertiary_button) fill the three Button parameters. Slots 7
        // and 6 fill the ImageViews, 9 and 5 the text inputs, 4 the input layout, 8, 11 and 3 the
        // LinearLayouts, and 2 and 1 the TextViews.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag after storing it removes the binding marker used during lookup.
        // setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
