/*
 * Binds the splash layout with two variables that it only stores: neither setter marks a dirty bit
 * or requests a rebind, and executeBindings clears the flags without touching any view. The
 * constructor maps two slots from the root: the animation is found by id, and the root layout
 * fills slot 0.
 */
package app.ui.binding;

import melbelia.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.features.init.splash.SplashFragment;
import app.di.BR;

public class SplashBindingImpl extends SplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the animation is found by id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.animation, 1);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public SplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag by which the root was found during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, so hasPendingBindings stays true until the next executeBindings.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // BR.viewModel selects the view model and id 3 selects the fragment; other ids return
        // false. A value of the wrong type for a matched id throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.login2.LoginViewModel) variable);
        }
        else if (3 == variableId) {
            setFragment((SplashFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SplashFragment Fragment) {
        // The fragment is kept in the field declared in SplashBinding; nothing in this class reads
        // it.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable app.login2.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
