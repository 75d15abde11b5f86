/*
 * Concrete binding for a layout whose root is a ScrollView and which binds no variables. The
 * two-argument constructor collects the views with mapBindings; the three-argument one casts each
 * slot, passes the views to CardBinding, tags the root and calls invalidateAll. invalidateAll sets
 * the dirty flag and schedules a rebind, executeBindings only clears that flag, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import melbelia.presentation.common.views.cards.CardContentsView;

public class CardScrollBinding extends CardBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 reserved for the root, so
     * ids fill slots 1 to 9; for example, action_button_7 lands in slot 9, and the constructor
     * passes it first to the super constructor.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.link_view, 1);
        viewIdMap.put(R.id.cl_content_cart, 2);
        viewIdMap.put(R.id.cl_root_cart, 3);
        viewIdMap.put(R.id.cns_title, 4);
        viewIdMap.put(R.id.first_text_2, 5);
        viewIdMap.put(R.id.label_eight, 6);
        viewIdMap.put(R.id.price_year_bottom, 7);
        viewIdMap.put(R.id.promo, 8);
        viewIdMap.put(R.id.action_button_7, 9);
    }
    // Pending-rebind flags; -1 marks everything dirty until bindings are executed.
    public long mDirtyFlags = -1L;

    public CardScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is one past the highest slot in viewIdMap; includedLayouts is null
        // because no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    public CardScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (CardContentsView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root, and only then
        // does invalidateAll request the first rebind.
        this.scrollView.setTag(null);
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
        // Reports any variable id as accepted without storing the value.
        return true;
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
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
