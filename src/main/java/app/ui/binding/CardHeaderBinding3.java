/*
 * Fills CardFormBinding's eleven view fields, plus a ConstraintLayout root, from one inflated
 * layout that has no variables to bind. mapBindings collects the views into a twelve-slot array
 * using sViewsWithIds. The second constructor casts each slot to the type the superclass expects,
 * clears the root's tag, tags the root with this binding and schedules a rebind. mDirtyFlags is
 * the only mutable state and is read and written under the binding's lock.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardHeaderBinding3 extends CardFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_section, 1);
        sViewsWithIds.put(R.id.card_content, 2);
        sViewsWithIds.put(R.id.input_layout_7, 3);
        sViewsWithIds.put(R.id.input_text, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.close_icon, 8);
        sViewsWithIds.put(R.id.first_text, 9);
        sViewsWithIds.put(R.id.icon_view_7, 10);
        sViewsWithIds.put(R.id.subtitle_text_2, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public CardHeaderBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CardHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in id order. For example, header_section in slot 1 becomes
        // headerSection, the seventh argument, and card_content in slot 2 becomes cardContent, the
        // first.
        super(bindingComponent, root, 0
            , (melbelia.presentation.common.views.cards.CardContentHideableView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (me.relex.circleindicator.CircleIndicator3) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (melbelia.presentation.features.mgm.HeaderSectionView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root. setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings returns false afterwards until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
