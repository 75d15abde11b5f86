package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RadioFormBindingImpl extends RadioFormBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen keyed slots, 1 to 14; slot 0 is the root LinearLayout that becomes container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.radio_panel1_b, 2);
        sViewsWithIds.put(R.id.radio_option2_b, 3);
        sViewsWithIds.put(R.id.radio_option2_a, 4);
        sViewsWithIds.put(R.id.action_text_3, 5);
        sViewsWithIds.put(R.id.radio_panel1, 6);
        sViewsWithIds.put(R.id.radio_option3_b, 7);
        sViewsWithIds.put(R.id.radio_option1_a, 8);
        sViewsWithIds.put(R.id.radio_option1_c, 9);
        sViewsWithIds.put(R.id.radio_panel1_a, 10);
        sViewsWithIds.put(R.id.radio_option3_c, 11);
        sViewsWithIds.put(R.id.radio_option3_a, 12);
        sViewsWithIds.put(R.id.radio_option1_b, 13);
        sViewsWithIds.put(R.id.primary_button, 14);
    }

    public RadioFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is slot 0 plus the fourteen keyed slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public RadioFormBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Slot numbers do not follow the names: radioOption1A is bindings[8], radioOption1B
        // bindings[13], radioOption1C bindings[9], radioPanel1 bindings[6], radioPanel1B
        // bindings[2] and titleView bindings[5].
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[6]
            , (RadioGroup) bindings[10]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[5]
            );
        // container is bindings[0] passed through super(), so this clears the root's tag; it must
        // run after super() assigns the field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // requestRebind() runs after the monitor is released.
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
