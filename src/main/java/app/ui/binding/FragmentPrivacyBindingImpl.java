package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Slot 0 is the root of fragment_privacy, tagged "layout/fragment_privacy_0"; slots 1 to 24 are its views, found by id.
 */
public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bind_privacy_data, 1);
        sViewsWithIds.put(R.id.show_confirm_dialog, 2);
        sViewsWithIds.put(R.id.text_privacy_subtitle, 3);
        sViewsWithIds.put(R.id.text_privacy_basic, 4);
        sViewsWithIds.put(R.id.text_privacy_additional, 5);
        sViewsWithIds.put(R.id.text_privacy_annex, 6);
        sViewsWithIds.put(R.id.icon_privacy_option_1_info, 7);
        sViewsWithIds.put(R.id.icon_privacy_option_2_info, 8);
        sViewsWithIds.put(R.id.icon_privacy_option_3_info, 9);
        sViewsWithIds.put(R.id.icon_privacy_option_4_info, 10);
        sViewsWithIds.put(R.id.icon_privacy_option_5_info, 11);
        sViewsWithIds.put(R.id.view_privacy_link_one, 12);
        sViewsWithIds.put(R.id.icon_privacy_basic_info_1, 13);
        sViewsWithIds.put(R.id.view_privacy_link_two, 14);
        sViewsWithIds.put(R.id.icon_privacy_basic_info_3, 15);
        sViewsWithIds.put(R.id.view_privacy_link_three, 16);
        sViewsWithIds.put(R.id.icon_privacy_basic_info_5, 17);
        sViewsWithIds.put(R.id.button_save, 18);
        sViewsWithIds.put(R.id.checkbox_allow_data_navigation, 19);
        sViewsWithIds.put(R.id.checkbox_receive_third_communications, 20);
        sViewsWithIds.put(R.id.checkbox_give_data_orange_group, 21);
        sViewsWithIds.put(R.id.checkbox_allow_create_commercial_profile, 22);
        sViewsWithIds.put(R.id.checkbox_lines_published, 23);
        sViewsWithIds.put(R.id.checkbox_allow_assignment_data_other_entities, 24);
    }

    public FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (View) bindings[12], (ImageView) bindings[13], (View) bindings[14], (ImageView) bindings[15], (View) bindings[16], (ImageView) bindings[17], (Button) bindings[18], (CheckBox) bindings[19], (CheckBox) bindings[20], (CheckBox) bindings[21], (CheckBox) bindings[22], (CheckBox) bindings[23], (CheckBox) bindings[24]);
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
