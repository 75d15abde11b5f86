/*
 * Concrete data binding for an item detail layout with thirty-one slots: a LinearLayout root at
 * slot 0 and the thirty child views listed in sViewsWithIds. The two-argument constructor has
 * mapBindings fill the slots. The three-argument constructor casts them into the ListItemBinding4
 * constructor in that class's argument order, which differs from slot order. The layout declares
 * no variables or observable fields, so the methods only track dirtyFlags: invalidateAll marks it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDetailBinding extends ListItemBinding4 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers follow insertion order, not the numbers inside the ids; for example,
     * detail_text3 sits at slot 20 and detail_text5 at slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.root_layout_2, 1);
        sparseIntArray.put(R.id.detail_text1, 2);
        sparseIntArray.put(R.id.icon_image_2, 3);
        sparseIntArray.put(R.id.divider_top, 4);
        sparseIntArray.put(R.id.detail_text6, 5);
        sparseIntArray.put(R.id.detail_text7, 6);
        sparseIntArray.put(R.id.detail_text2, 7);
        sparseIntArray.put(R.id.detail_text5, 8);
        sparseIntArray.put(R.id.title_text_2, 9);
        sparseIntArray.put(R.id.subtitle_text, 10);
        sparseIntArray.put(R.id.detail_text10, 11);
        sparseIntArray.put(R.id.detail_text11, 12);
        sparseIntArray.put(R.id.detail_text12, 13);
        sparseIntArray.put(R.id.detail_text13, 14);
        sparseIntArray.put(R.id.detail_text18, 15);
        sparseIntArray.put(R.id.detail_text19, 16);
        sparseIntArray.put(R.id.divider_bottom, 17);
        sparseIntArray.put(R.id.detail_text8, 18);
        sparseIntArray.put(R.id.detail_text9, 19);
        sparseIntArray.put(R.id.detail_text3, 20);
        sparseIntArray.put(R.id.detail_text4, 21);
        sparseIntArray.put(R.id.detail_text16, 22);
        sparseIntArray.put(R.id.detail_text17, 23);
        sparseIntArray.put(R.id.detail_text14, 24);
        sparseIntArray.put(R.id.detail_text15, 25);
        sparseIntArray.put(R.id.tv_amount_value, 26);
        sparseIntArray.put(R.id.initial_payment_value, 27);
        sparseIntArray.put(R.id.tv_mensual_cuote_value, 28);
        sparseIntArray.put(R.id.tv_amount_pay_value, 29);
        sparseIntArray.put(R.id.tv_pending_amount_to_pay_value, 30);
    }

    public ItemDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // 31 covers slot 0 plus the thirty listed ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 31, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so any id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public ItemDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts reorder the slots so that detail_text1 through detail_text19 reach the
        // superclass in numeric order. For example, detail_text3 at slot 20 is the ninth view
        // argument, after the ConstraintLayout, the ImageView, two TextViews, two divider Views,
        // detail_text1 and detail_text2. The five value TextViews at slots 26 to 30 come last, in
        // slot order.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (View) bindings[4], (View) bindings[17], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout3 = linearLayout;
        // root_layout_2 at slot 1 is a separate ConstraintLayout; the LinearLayout kept in
        // rootLayout3 is slot 0, and its tag is cleared here once mapBindings has used it.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
