/*
 * Binds a form layout with six inputs. mapBindings fills a sixteen-slot array from fifteen view
 * ids plus the root, and the constructor passes the fifteen id-mapped views to the parent, keeping
 * the root ConstraintLayout. Only the viewModel variable is accepted and it is stored without any
 * view update; executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.R;
import app.di.BR;

public class LottieFormLayoutBinding extends EditFormBinding2  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 follow these ids; slot 0, absent here, is the root, so the array in the
        // constructor needs 16 entries.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.version_label, 3);
        sViewsWithIds.put(R.id.input_1, 4);
        sViewsWithIds.put(R.id.input_2, 5);
        sViewsWithIds.put(R.id.input_3, 6);
        sViewsWithIds.put(R.id.input_4, 7);
        sViewsWithIds.put(R.id.input_5, 8);
        sViewsWithIds.put(R.id.input_6, 9);
        sViewsWithIds.put(R.id.pin_header, 10);
        sViewsWithIds.put(R.id.tv_subtitle_tagline, 11);
        sViewsWithIds.put(R.id.loading_animation, 12);
        sViewsWithIds.put(R.id.tv_change_pin, 13);
        sViewsWithIds.put(R.id.tv_change_pin_tagline, 14);
        sViewsWithIds.put(R.id.remember, 15);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LottieFormLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LottieFormLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in this order: loading_animation (12), remember (15), input_1 to
        // input_6 (4 to 9), logo (1), version_label (3), pin_header (10), tv_subtitle_tagline
        // (11), tv_change_pin (13), tv_change_pin_tagline (14), tv_subtitle (2).
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (android.widget.Button) bindings[15]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit set here. Nothing in this class tests single bits, so
                // any nonzero value marks a pass as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id returns false and the value is ignored.
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // A value under this id that is not a TvChangeViewModel makes the cast throw
            // ClassCastException; null is passed through.
            setViewModel((app.pin.TvChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.pin.TvChangeViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no variable.
        mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
