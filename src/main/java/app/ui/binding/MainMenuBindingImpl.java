/*
 * Binds a menu layout to a fragment and a view model, and turns taps on one constraint layout into
 * a logout dialog request on the fragment. Setting the fragment marks a dirty bit and requests a
 * rebind, while setting the view model only stores it. executeBindings attaches the single click
 * handler when the full-invalidation bit is set. onClick reads the current fragment and calls
 * showLogoutDialog on it when it is non-null.
 */
package app.ui.binding;

import melbelia.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import melbelia.presentation.features.menu.MainMenuFragment;
import app.di.BR;

public class MainMenuBindingImpl extends MainMenuBaseBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 8; slot 0 is the root and slot 1 is the clickable layout, both
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view3, 2);
        sViewsWithIds.put(R.id.text_view2, 3);
        sViewsWithIds.put(R.id.recycler_view_6, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.image_view_3, 6);
        sViewsWithIds.put(R.id.text_view1, 7);
        sViewsWithIds.put(R.id.text_view4, 8);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public MainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // Clears the tags used during mapping, first on the clickable layout and then on the root.
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Sets bit 0x4, so the first executeBindings attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.viewModel selects the view model and id 3 selects the fragment; any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((app.home.HomeViewModel) variable);
        }
        else if (3 == variableId) {
            setFragment((MainMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MainMenuFragment Fragment) {
        // Stores the fragment that onClick reads, marks bit 0x2 and notifies property id 3.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.home.HomeViewModel ViewModel) {
        // Only stores the field: no dirty bit, notification or rebind follows, and nothing in this
        // class reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so bits set after this point wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached only on the full initial bind
        if ((dirtyFlags & 0x4L) != 0) {
            this.constraintLayout.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only handler; a tap does nothing while no
     * fragment is set.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        MainMenuFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.showLogoutDialog();
        }
    }
}
