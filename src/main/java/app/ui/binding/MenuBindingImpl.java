package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuBindingImpl extends MenuBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eleven keyed slots, 1 to 11; key 2131363590 also maps to slot 1 in SummaryBindingImpl,
        // since each class keeps its own table.
        sViewsWithIds.put(R.id.label_text_2, 1);
        sViewsWithIds.put(R.id.action_text_4, 2);
        sViewsWithIds.put(R.id.footer_text_4, 3);
        sViewsWithIds.put(R.id.summary_delivery_view, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.summary_subtotal_view, 7);
        sViewsWithIds.put(R.id.button2, 8);
        sViewsWithIds.put(R.id.message_text, 9);
        sViewsWithIds.put(R.id.summary_title_view, 10);
        sViewsWithIds.put(R.id.button1, 11);
    }
    // views
    public final ConstraintLayout mboundView0;

    public MenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is slot 0, the root ConstraintLayout, plus the eleven keyed slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MenuBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Arguments follow the base parameters, not slots: confirmButton is bindings[11], cancelButton
        // bindings[8], recyclerSpentBundles bindings[6], listDivider bindings[5], and summaryTitleView
        // bindings[10].
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Button) bindings[8]
            , (RecyclerView) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Slot 0 is kept here rather than in the base class, and its tag is cleared before
        // setRootTag(root).
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
