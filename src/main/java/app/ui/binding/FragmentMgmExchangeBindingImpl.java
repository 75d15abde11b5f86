package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_mgm_exchange, tagged "layout/fragment_mgm_exchange_0"; slots 1 to 12 are its views, found by id.
 */
public class FragmentMgmExchangeBindingImpl extends FragmentMgmExchangeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.card_content, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
        sViewsWithIds.put(R.id.header_section, 3);
        sViewsWithIds.put(R.id.section_piggy_bank, 4);
        sViewsWithIds.put(R.id.section_gift, 5);
        sViewsWithIds.put(R.id.section_bag, 6);
        sViewsWithIds.put(R.id.edittext_amount, 7);
        sViewsWithIds.put(R.id.input_layout, 8);
        sViewsWithIds.put(R.id.tv_earn_amount, 9);
        sViewsWithIds.put(R.id.tv_spent_amount, 10);
        sViewsWithIds.put(R.id.third_icon, 11);
        sViewsWithIds.put(R.id.fourth_icon, 12);
    }

    public FragmentMgmExchangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentMgmExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (melbelia.presentation.common.views.cards.CardContentHideableView) bindings[1], (Button) bindings[2], (melbelia.presentation.features.mgm.HeaderSectionView) bindings[3], CardInputTextBaseBinding.bind((View) bindings[4]), CardInputTextActionBinding.bind((View) bindings[5]), CardInputTextBaseBinding.bind((View) bindings[6]), (TextInputEditText) bindings[7], (TextInputLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
