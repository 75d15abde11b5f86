package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.AppRedirectionView;
import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.common.views.cards.CardShareNowView;

/**
 * Binding for a card layout with a chart, billing cycle, share and redirection views. No variables
 * are bound.
 */
public class AppRedirectionCardsBinding extends ChartCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so w() is true until the first m().
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public AppRedirectionCardsBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-two slots, 0 to 21. The table covers 1 to 21, and slot 0 becomes rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public AppRedirectionCardsBinding(DataBindingComponent bindingComponent, View root, Object obj2[]) {
        // Argument order does not follow slot order. The first two views come from slots 21 and
        // 20, and the BarChart from slot 17. Each cast must match the view at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (AppRedirectionView) obj2[21], (AppRedirectionView) obj2[20], (BillingCycleView) obj2[6], (CardContentsRecyclerView) obj2[18], (BarChart) obj2[17], (ConstraintLayout) obj2[9], (ConstraintLayout) obj2[14], (ImageView) obj2[15], (ImageView) obj2[11], (ImageView) obj2[10], (ImageView) obj2[5], (LinearLayout) obj2[3], (CardShareNowView) obj2[19], (TextView) obj2[13], (TextView) obj2[12], (TextView) obj2[7], (TextView) obj2[8], (TextView) obj2[16], (TextView) obj2[4], (TextView) obj2[1], (View) obj2[2]);
        rootLayout = (LinearLayout) obj2[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    public boolean setVariable(int variableId, Object obj) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is all the work.
            mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363607, 1);
        sViewsWithIds.put(2131363984, 2);
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(2131363605, 4);
        sViewsWithIds.put(2131362507, 5);
        sViewsWithIds.put(2131361921, 6);
        sViewsWithIds.put(2131363595, 7);
        sViewsWithIds.put(2131363601, 8);
        sViewsWithIds.put(2131362131, 9);
        sViewsWithIds.put(2131362504, 10);
        sViewsWithIds.put(2131362503, 11);
        sViewsWithIds.put(2131363594, 12);
        sViewsWithIds.put(2131363593, 13);
        sViewsWithIds.put(2131362132, 14);
        sViewsWithIds.put(2131362489, 15);
        sViewsWithIds.put(2131363602, 16);
        sViewsWithIds.put(2131362098, 17);
        sViewsWithIds.put(2131362064, 18);
        sViewsWithIds.put(2131363088, 19);
        sViewsWithIds.put(2131361893, 20);
        sViewsWithIds.put(2131361892, 21);
    }
}
