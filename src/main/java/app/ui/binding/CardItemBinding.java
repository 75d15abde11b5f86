package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.promobanner.Promo;
import app.promobanner.PromoAdapter;

/**
 * Dirty bits: 1 means the presenter changed, 2 means the item changed, and 4 is set by invalidateAll(). m()
 * reacts only to bit 4.
 */
public class CardItemBinding extends CardBinding3 implements ClickHandler.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_2, 1);
        sViewsWithIds.put(R.id.image_view_6, 2);
    }

    public final View.OnClickListener clickListener;
    public long mDirtyFlags;
    public final ConstraintLayout rootlayout;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootlayout = (ConstraintLayout) bindings[0];
        this.rootlayout.setTag(null);
        setRootTag(root);
        // The final field is assigned before invalidateAll(). Moving it after invalidateAll() would leave it null for any
        // m() run during invalidateAll().
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 selects the presenter and 8 the item, matching the ids passed to notifyPropertyChanged(). Any other id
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
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setItem(Promo item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the invalidateAll() bit installs the listener, so setPresenter and setItem never rebind it.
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
