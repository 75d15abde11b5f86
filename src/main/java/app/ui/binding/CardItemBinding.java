package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import g0.e_2;
import g0.n_2;
import app.promobanner.Promo;
import app.promobanner.PromoAdapter;

/**
 * Dirty bits: 1 means the presenter changed, 2 means the item changed, and 4 is set by y(). m()
 * reacts only to bit 4.
 */
public class CardItemBinding extends CardBinding3 implements ClickHandler.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    public static final n_2.i_2 sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362039, 1);
        sViewsWithIds.put(2131362529, 2);
    }

    public final View.OnClickListener clickListener;
    public long mDirtyFlags;
    public final ConstraintLayout rootlayout;

    public CardItemBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, n_2.B(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    public CardItemBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootlayout = (ConstraintLayout) bindings[0];
        this.rootlayout.setTag(null);
        L(root);
        // The final field is assigned before y(). Moving it after y() would leave it null for any
        // m() run during y().
        this.clickListener = new ClickHandler(this, 1);
        y();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        H();
    }

    @Override
    public boolean N(int variableId, Object variable) {
        // 7 selects the presenter and 8 the item, matching the ids passed to e(). Any other id
        // returns false.
        if (7 == variableId) {
            setPresenter((PromoAdapter.SelectionListener) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setItem((Promo) variable);
        }
        return true;
    }

    @Override
    public void setPresenter(PromoAdapter.SelectionListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        e(7);
        super.H();
    }

    @Override
    public void setItem(Promo item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        e(8);
        super.H();
    }

    @Override
    public boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void m() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the y() bit installs the listener, so setPresenter and setItem never rebind it.
        // Example: flags 7 install once, while later flags of 1 or 2 skip this step.
        if ((4 & dirtyFlags) != 0) {
            this.rootlayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so the latest setters apply without rebinding. A
        // null presenter makes the click do nothing, and a null item is passed on as is.
        PromoAdapter.SelectionListener presenter2 = this.presenter;
        Promo item2 = this.item;
        if (presenter2 != null) {
            presenter2.onPromoSelected(item2);
        }
    }
}
