package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.cards.PromoActionView;

/**
 * Binds 76 id-tagged views to DashboardBinding2. The root LinearLayout sits in slot 0 and is kept
 * here as rootLayout.
 */
public class BillingOverviewBinding extends DashboardBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public final LinearLayout rootLayout;
    public long mDirtyFlags;


    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots run 1–76 with no gaps or repeats, so the count 77 passed below is the largest slot
        // plus one. A new view needs a new id, the next slot and a larger count.
        sparseIntArray.put(2131363518, 1);
        sViewsWithIds.put(2131362739, 2);
        sViewsWithIds.put(2131361919, 3);
        sViewsWithIds.put(2131364013, 4);
        sViewsWithIds.put(2131362137, 5);
        sViewsWithIds.put(2131363643, 6);
        sViewsWithIds.put(2131363642, 7);
        sViewsWithIds.put(2131362001, 8);
        sViewsWithIds.put(2131362134, 9);
        sViewsWithIds.put(2131363617, 10);
        sViewsWithIds.put(2131363616, 11);
        sViewsWithIds.put(2131362002, 12);
        sViewsWithIds.put(2131362126, 13);
        sViewsWithIds.put(2131363631, 14);
        sViewsWithIds.put(2131363611, 15);
        sViewsWithIds.put(2131362125, 16);
        sViewsWithIds.put(2131363216, 17);
        sViewsWithIds.put(2131363479, 18);
        sViewsWithIds.put(2131363217, 19);
        sViewsWithIds.put(2131362719, 20);
        sViewsWithIds.put(2131363671, 21);
        sViewsWithIds.put(2131362714, 22);
        sViewsWithIds.put(2131363626, 23);
        sViewsWithIds.put(2131362721, 24);
        sViewsWithIds.put(2131363712, 25);
        sViewsWithIds.put(2131362735, 26);
        sViewsWithIds.put(2131362096, 27);
        sViewsWithIds.put(2131362027, 28);
        sViewsWithIds.put(2131362753, 29);
        sViewsWithIds.put(2131362752, 30);
        sViewsWithIds.put(2131363638, 31);
        sViewsWithIds.put(2131363561, 32);
        sViewsWithIds.put(2131362754, 33);
        sViewsWithIds.put(2131363639, 34);
        sViewsWithIds.put(2131363152, 35);
        sViewsWithIds.put(2131364021, 36);
        sViewsWithIds.put(2131362755, 37);
        sViewsWithIds.put(2131363640, 38);
        sViewsWithIds.put(2131363153, 39);
        sViewsWithIds.put(2131361971, 40);
        sViewsWithIds.put(2131362747, 41);
        sViewsWithIds.put(2131363563, 42);
        sViewsWithIds.put(2131362748, 43);
        sViewsWithIds.put(2131363562, 44);
        sViewsWithIds.put(2131363137, 45);
        sViewsWithIds.put(2131364000, 46);
        sViewsWithIds.put(2131362749, 47);
        sViewsWithIds.put(2131363564, 48);
        sViewsWithIds.put(2131363138, 49);
        sViewsWithIds.put(2131361875, 50);
        sViewsWithIds.put(2131362723, 51);
        sViewsWithIds.put(2131363466, 52);
        sViewsWithIds.put(2131362724, 53);
        sViewsWithIds.put(2131363462, 54);
        sViewsWithIds.put(2131363463, 55);
        sViewsWithIds.put(2131362726, 56);
        sViewsWithIds.put(2131363467, 57);
        sViewsWithIds.put(2131363468, 58);
        sViewsWithIds.put(2131362725, 59);
        sViewsWithIds.put(2131363464, 60);
        sViewsWithIds.put(2131363465, 61);
        sViewsWithIds.put(2131362727, 62);
        sViewsWithIds.put(2131363473, 63);
        sViewsWithIds.put(2131362728, 64);
        sViewsWithIds.put(2131363469, 65);
        sViewsWithIds.put(2131363470, 66);
        sViewsWithIds.put(2131362730, 67);
        sViewsWithIds.put(2131363474, 68);
        sViewsWithIds.put(2131363475, 69);
        sViewsWithIds.put(2131362729, 70);
        sViewsWithIds.put(2131363471, 71);
        sViewsWithIds.put(2131363472, 72);
        sViewsWithIds.put(2131362736, 73);
        sViewsWithIds.put(2131362097, 74);
        sViewsWithIds.put(2131362028, 75);
        sViewsWithIds.put(2131364015, 76);
    }

    public BillingOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }

    public BillingOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order because the super parameter order decides which
        // field receives each view. Many neighbouring parameters share a type (LinearLayout,
        // TextView, RecyclerView), so swapping two indexes still compiles but binds the wrong
        // view. Each cast throws ClassCastException if the view in that slot has another class. A
        // null slot passes through as null.
        super(bindingComponent, root, 0, (View) bindings[50], (BillingCycleView) bindings[3], (View) bindings[40], (Button) bindings[8], (Button) bindings[12], (Button) bindings[28], (Button) bindings[75], (PieChart) bindings[27], (PieChart) bindings[74], (LinearLayout) bindings[16], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[5], (LinearLayout) bindings[22], (LinearLayout) bindings[20], (LinearLayout) bindings[24], (LinearLayout) bindings[51], (LinearLayout) bindings[53], (LinearLayout) bindings[59], (LinearLayout) bindings[56], (LinearLayout) bindings[62], (LinearLayout) bindings[64], (LinearLayout) bindings[70], (LinearLayout) bindings[67], (LinearLayout) bindings[26], (LinearLayout) bindings[73], (LinearLayout) bindings[2], (LinearLayout) bindings[41], (LinearLayout) bindings[43], (LinearLayout) bindings[47], (LinearLayout) bindings[30], (LinearLayout) bindings[29], (LinearLayout) bindings[33], (LinearLayout) bindings[37], (RecyclerView) bindings[45], (RecyclerView) bindings[49], (RecyclerView) bindings[35], (RecyclerView) bindings[39], (View) bindings[17], (View) bindings[19], (TextView) bindings[54], (TextView) bindings[55], (TextView) bindings[60], (TextView) bindings[61], (TextView) bindings[52], (TextView) bindings[57], (TextView) bindings[58], (TextView) bindings[65], (TextView) bindings[66], (TextView) bindings[71], (TextView) bindings[72], (TextView) bindings[63], (TextView) bindings[68], (TextView) bindings[69], (TextView) bindings[18], (TextView) bindings[1], (TextView) bindings[32], (TextView) bindings[44], (TextView) bindings[42], (TextView) bindings[48], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[23], (TextView) bindings[14], (TextView) bindings[31], (TextView) bindings[34], (TextView) bindings[38], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[21], (TextView) bindings[25], (View) bindings[46], (PromoActionView) bindings[4], (PromoActionView) bindings[76], (View) bindings[36]);
        // All bits are set while setRootTag(root) runs, and invalidateAll() then narrows the value to 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the only slot not handed to super.
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every pending flag under the same lock that w() and invalidateAll() use.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, so both -1 and 1 report true.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change for any local field.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for every variable id without reading or storing the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        // Flags are set under the lock, and requestRebind() runs after the lock is released, so it is never
        // called while holding this monitor.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
