package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds the loader layout's views. No variables are stored, and rebinding only clears the dirty
 * flag.
 */
public class LottieLoaderBinding extends LoaderBindingBase {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so 6 ids
        // plus the root give the 7 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.messageText, 1);
        viewIds.put(R.id.loader, 2);
        viewIds.put(R.id.icon, 3);
        viewIds.put(R.id.progress, 4);
        viewIds.put(R.id.supportText, 5);
        viewIds.put(R.id.loaderLottie, 6);
    }

    /**
     * -1L starts with every bit dirty. The constructor's invalidateAll narrows it to 1L.
     */
    public long dirtyFlags = -1L;

    public LottieLoaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public LottieLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot in viewIds (3 is icon, 6 is loaderLottie). A cast that
        // does not fit the view throws ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[3], (LottieAnimationView) bindings[6], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first rebind is requested for a fully set-up binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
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
            // Only clears the flag. No view is written.
            this.dirtyFlags = 0;
        }
    }
}
