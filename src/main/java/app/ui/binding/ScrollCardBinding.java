/*
 * Concrete binding over CardContentBinding for a layout with a root LinearLayout, a scroll view, a
 * card, two images and an action button. The one-argument constructor calls mapBindings with six
 * slots and the id table below. The second constructor casts slots 1 to 5 into the parent's fields
 * and keeps slot 0 as rootLayout. No variable is bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, report and clear dirtyFlags.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollCardBinding extends CardContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    /**
     * Held here rather than in CardContentBinding, since the parent has no field for the root
     * view.
     */
    public final LinearLayout rootLayout;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_2, 1);
        sViewsWithIds.put(R.id.image_first, 2);
        sViewsWithIds.put(R.id.image_second, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.action_button_3, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing.
        return true;
    }

    public ScrollCardBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 6, sIncludes, sViewsWithIds));
    }

    public ScrollCardBinding(DataBindingComponent c, View root, Object[] bindings) {
        super(c, root, 0, (Button) bindings[5], (MaterialCardView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (NestedScrollView) bindings[1]);
        // -1 sets every bit until invalidateAll() replaces it with 1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
