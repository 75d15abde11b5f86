package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import g0.e_2;
import g0.n_2;

public class ListItemBinding2 extends ButtonImageBinding  {

    public static final n_2.i_2 includedLayouts = null;

    /**
     * Six entries fill slots 1 to 6; slot 0, the LinearLayout root, is handed to the parent.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363547, 1);
        viewsWithIds.put(2131363216, 2);
        viewsWithIds.put(2131362453, 3);
        viewsWithIds.put(2131363543, 4);
        viewsWithIds.put(2131363530, 5);
        viewsWithIds.put(2131361995, 6);
    }

    public ListItemBinding2(e_2 bindingComponent, View root) {
        // Seven slots: six mapped views plus slot 0.
        this(bindingComponent, root, n_2.B(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public ListItemBinding2(e_2 bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. The button in slot 6 is the first view argument,
        // and the three TextView slots go in as 5, 4 and 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        L(root);
        // Replaces the all-ones initial dirtyFlags with 0x1.
        y();
    }

    @Override
    public void y() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void m() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
