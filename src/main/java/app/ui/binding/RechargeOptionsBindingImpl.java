package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Has no root field of its own. The root view at index 0 is the superclass's optionsLayout.
 */
public class RechargeOptionsBindingImpl extends RechargeOptionsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(R.id.footer_text, 1);
        viewsWithIds.put(R.id.left_icon, 2);
        viewsWithIds.put(R.id.divider, 3);
        viewsWithIds.put(R.id.content_layout, 4);
        viewsWithIds.put(R.id.right_icon, 5);
        viewsWithIds.put(R.id.body_text, 6);
        viewsWithIds.put(R.id.title_text, 7);
        viewsWithIds.put(R.id.secondary_button, 8);
        viewsWithIds.put(R.id.primary_button, 9);
    }

    public RechargeOptionsBindingImpl(DataBindingComponent component, View view) {
        // Size 10 is the highest mapped index, 9, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includes, viewsWithIds));
    }

    public RechargeOptionsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Index 0 becomes optionsLayout. The other nine indices are cast to the superclass
        // parameter types, in its argument order.
        super(component, view, 0, (Button) bindings[9], (Button) bindings[8], (LinearLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[4], (View) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1]);
        // This can only run after super returns, since optionsLayout is assigned there.
        this.optionsLayout.setTag(null);
        setRootTag(view);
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
