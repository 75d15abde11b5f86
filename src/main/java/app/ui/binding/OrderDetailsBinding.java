package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a detail screen under a LinearLayout root: 25 mapped views, including two RecyclerViews,
 * three buttons and a NestedScrollView. It has no variables or observed fields.
 */
public class OrderDetailsBinding extends DetailScreenBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @NonNull
    public final LinearLayout rootLayout;
    public static final SparseIntArray viewIdMap;
    static {
        // Values are slots 1 to 25. Slot 0 is the root, so the array needs 26 entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363590, 1);
        viewIdMap.put(2131363194, 2);
        viewIdMap.put(2131363577, 3);
        viewIdMap.put(2131362502, 4);
        viewIdMap.put(2131363578, 5);
        viewIdMap.put(2131363634, 6);
        viewIdMap.put(2131363637, 7);
        viewIdMap.put(2131362515, 8);
        viewIdMap.put(2131362247, 9);
        viewIdMap.put(2131363157, 10);
        viewIdMap.put(2131362011, 11);
        viewIdMap.put(2131363635, 12);
        viewIdMap.put(2131363636, 13);
        viewIdMap.put(2131362514, 14);
        viewIdMap.put(2131362246, 15);
        viewIdMap.put(2131363139, 16);
        viewIdMap.put(2131362010, 17);
        viewIdMap.put(2131362007, 18);
        viewIdMap.put(2131363732, 19);
        viewIdMap.put(2131363731, 20);
        viewIdMap.put(2131363730, 21);
        viewIdMap.put(2131363729, 22);
        viewIdMap.put(2131363216, 23);
        viewIdMap.put(2131363734, 24);
        viewIdMap.put(2131363733, 25);
    }
    // Pending-rebind flags; -1 marks everything dirty until bindings are executed.
    public long mDirtyFlags = -1L;

    public OrderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }
    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; e.g. the first two
        // buttons are slots 18 and 17. Swapping two casts of the same type still compiles but
        // binds the wrong view.
        super(bindingComponent, root, 0
                , (Button) bindings[18]
                , (Button) bindings[17]
                , (Button) bindings[11]
                , (View) bindings[15]
                , (View) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[14]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[10]
                , (NestedScrollView) bindings[2]
                , (View) bindings[23]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
        );
        // The root LinearLayout, slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all this does; no view is updated from code here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x1, so hasPendingBindings is true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
