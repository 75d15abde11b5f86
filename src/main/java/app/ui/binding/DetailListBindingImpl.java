package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root is a ScrollView. Seventeen id'd views go to the superclass.
 */
public class DetailListBindingImpl extends DetailListBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ScrollView rootLayout;
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(R.id.subtitle_text_13, 1);
        viewsWithIds.put(R.id.title_text_19, 2);
        viewsWithIds.put(R.id.content_layout_3, 3);
        viewsWithIds.put(R.id.items_list, 4);
        viewsWithIds.put(R.id.header_layout, 5);
        viewsWithIds.put(R.id.value_text, 6);
        viewsWithIds.put(R.id.label_text_3, 7);
        viewsWithIds.put(R.id.divider_3, 8);
        viewsWithIds.put(R.id.total_text, 9);
        viewsWithIds.put(R.id.price_text_4, 10);
        viewsWithIds.put(R.id.discount_text_2, 11);
        viewsWithIds.put(R.id.note_text, 12);
        viewsWithIds.put(R.id.footnote_text, 13);
        viewsWithIds.put(R.id.bottom_divider, 14);
        viewsWithIds.put(R.id.status_text_3, 15);
        viewsWithIds.put(R.id.hint_text_4, 16);
        viewsWithIds.put(R.id.action_button_8, 17);
    }

    public DetailListBindingImpl(DataBindingComponent component, View view) {
        // Size 18 is the highest mapped index, 17, plus one. Index 0 is the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, includes, viewsWithIds));
    }

    public DetailListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // All seventeen mapped indices are used once, in superclass parameter order. Since eleven
        // of them are TextViews, a swapped index still compiles but binds the wrong text.
        super(component, view, 0, (Button) bindings[17], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3], (View) bindings[8], (View) bindings[14], (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[16]);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // This runs after the -1 field initializer, so a new binding has flags at 1 and w returns
        // true until m clears them.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
