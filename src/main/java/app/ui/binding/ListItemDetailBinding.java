/*
 * Binds a layout to the ListItemBinding6 fields. The static map gives twelve child view ids slots
 * 1 to 12, and mapBindings fills a thirteen-slot array whose slot 0 is the root LinearLayout. The
 * constructor casts the slots into superclass order, so the root itself becomes buttonRow. The
 * overrides keep only a pending-rebind flag.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemDetailBinding extends ListItemBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids map to slots by the numbers in this table, not by name. The constructor decides
        // which field each slot becomes.
        viewIdMap.put(R.id.footer_text, 1);
        viewIdMap.put(R.id.left_icon, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.content_layout, 4);
        viewIdMap.put(R.id.right_icon, 5);
        viewIdMap.put(R.id.body_text, 6);
        viewIdMap.put(R.id.header_layout_7, 7);
        viewIdMap.put(R.id.subtitle_text_4, 8);
        viewIdMap.put(R.id.items_list_2, 9);
        viewIdMap.put(R.id.title_text_8, 10);
        viewIdMap.put(R.id.secondary_button, 11);
        viewIdMap.put(R.id.primary_button, 12);
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    public ListItemDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includeLayouts, viewIdMap));
    }

    public ListItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to fields by the constructor casts. For example, primary_button at 12 becomes
        // leftButton, secondary_button at 11 rightButton, body_text at 6 priceText and footer_text
        // at 1 footerText. The root at 0 becomes buttonRow.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
        );

        // Only the root's tag is cleared here, because buttonRow holds the root view. setRootTag
        // then stores this binding on it.
        this.buttonRow.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
