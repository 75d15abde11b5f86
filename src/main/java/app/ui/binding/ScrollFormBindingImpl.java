/*
 * Concrete binding for the scrolling layout: nine ids in a static table map to slots 1 to 9,
 * mapBindings fills an array of 10 from the root, and the constructor casts each slot for the
 * parent. The root ConstraintLayout from slot 0 is held in its own field. Binding work reduces to
 * a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollFormBindingImpl extends ScrollFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.scroll_view_3, 2);
        sViewsWithIds.put(R.id.action_text_3, 3);
        sViewsWithIds.put(R.id.footer_text_7, 4);
        sViewsWithIds.put(R.id.content_layout_9, 5);
        sViewsWithIds.put(R.id.title_text_13, 6);
        sViewsWithIds.put(R.id.body_text_3, 7);
        sViewsWithIds.put(R.id.action_button_10, 8);
        sViewsWithIds.put(R.id.first_image, 9);
    }

    public ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: closeButton is bindings[8] (action_button_10), firstImage is bindings[9]
        // (first_image) and secondImage is bindings[1] (icon); the four TextViews take slots 6, 7,
        // 4 and 3 in that order.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[5], (android.widget.ScrollView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
