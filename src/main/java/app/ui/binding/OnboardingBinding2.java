/*
 * Binds a six-view layout with no variables: a ConstraintLayout root kept here, plus a Button, two
 * TextViews, a CircleIndicator3 and a ViewPager2 passed to OnboardingBinding's constructor.
 * ViewDataBinding.mapBindings fills the slots and the second constructor casts each one.
 * mDirtyFlags is the only state, marked by invalidateAll() and reset to 0 by executeBindings(),
 * which updates no view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.relex.circleindicator.CircleIndicator3;

public class OnboardingBinding2 extends OnboardingBinding {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        // Ids fill slots 1 to 5. Slot 0 has no entry and is the ConstraintLayout cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skip_text, 1);
        sViewsWithIds.put(R.id.title_text_10, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.next_button, 5);
    }

    public long mDirtyFlags;
    public final ConstraintLayout rootlayout;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the highest index, 5, plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach OnboardingBinding in its parameter order, not numeric order: next_button
        // (5), skip_text (1), indicator (4), title_text_10 (2), then pager (3).
        super(bindingComponent, root, 0, (Button) bindings[5], (TextView) bindings[1], (CircleIndicator3) bindings[4], (TextView) bindings[2], (ViewPager2) bindings[3]);
        // -1 marks all bits until invalidateAll() sets the flags to 1.
        this.mDirtyFlags = -1;
        this.rootlayout = (ConstraintLayout) bindings[0];
        this.rootlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
