/*
 * Concrete binding for a form layout rooted in a ConstraintLayout whose only variable is a
 * FormViewModel. Construction collects fifteen views into slots by id, passes them in a fixed
 * order to EditFormBinding, tags the root and calls invalidateAll. setVariable routes variable id
 * 11 to setViewModel. invalidateAll sets the dirty flag and executeBindings clears it without
 * writing anything to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import esim.verification.FormViewModel;

public class EditFormBinding3 extends EditFormBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Resource ids map to slots 1 to 15, with slot 0 being the root. The order of the casts in the
     * constructor, not the slot number, decides which super parameter each slot feeds; for
     * example, slot 12 is cast to LottieAnimationView and passed first.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362656, 1);
        viewIdMap.put(2131363349, 2);
        viewIdMap.put(2131362699, 3);
        viewIdMap.put(2131362272, 4);
        viewIdMap.put(2131362273, 5);
        viewIdMap.put(2131362274, 6);
        viewIdMap.put(2131362275, 7);
        viewIdMap.put(2131362276, 8);
        viewIdMap.put(2131362277, 9);
        viewIdMap.put(2131362805, 10);
        viewIdMap.put(2131363343, 11);
        viewIdMap.put(2131361888, 12);
        viewIdMap.put(2131363344, 13);
        viewIdMap.put(2131363345, 14);
        viewIdMap.put(2131361973, 15);
    }
    // Pending-rebind flags; -1 marks everything dirty until bindings are executed.
    public long mDirtyFlags = -1L;

    public EditFormBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    public EditFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[12]
                , (Button) bindings[15]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is recognised; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (11 == variableId) {
            setViewModel((FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FormViewModel ViewModel) {
        // Assigns the inherited viewModel field and leaves mDirtyFlags untouched, so this call
        // schedules no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag set here; while it is set, hasPendingBindings returns true,
            // until executeBindings resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
