package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import g0.e_2;
import g0.n_2;
import callback.ClickHandler;
import app.ui.infosheet.InfoBottomSheetListIconFragment;

/**
 * Save button clicks end in onCallbackClick, which forwards them to mItem.onConfirm().
 */
public class ActionBarItemBinding extends ActionBarBinding implements ClickHandler.ClickListener {
    public static final n_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final View.OnClickListener mCallback;

    @Override
    public boolean D(int i, Object obj, int i2) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362444, 2);
        sViewsWithIds.put(2131363547, 3);
        sViewsWithIds.put(2131363530, 4);
        sViewsWithIds.put(2131362701, 5);
        sViewsWithIds.put(2131363525, 6);
    }

    @Override
    public boolean N(int i, Object obj) {
        // Only variable id 3 is accepted; any other id returns false and leaves mItem unchanged.
        if (3 != i) {
            return false;
        }
        setItem((InfoBottomSheetListIconFragment) obj);
        return true;
    }

    @Override
    public void setItem(InfoBottomSheetListIconFragment item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 marks an item change. It is ORed in so that a pending bit 2 from y() is kept.
            this.dirtyFlags |= 1;
        }
        // 3 is the same id that N() accepts.
        e(3);
        super.H();
    }

    public ActionBarItemBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, n_2.B(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActionBarItemBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (LinearLayout) bindings[0], (ImageView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        // -1 sets every bit until y() narrows it to 2.
        this.dirtyFlags = -1;
        this.saveButton.setTag(null);
        this.leftLayout.setTag(null);
        L(root);
        // Assigned before y() sets bit 2, so once construction is done m() never attaches a null
        // listener.
        this.mCallback = new ClickHandler(this, 1);
        y();
    }

    @Override
    public void m() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so any bits set after this point are kept for the
            // next call.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 2 is set by y(): attach the click callback on a full rebind
        if ((dirtyFlags & 2) != 0) {
            this.saveButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        InfoBottomSheetListIconFragment item = this.mItem;
        // A click before setItem, or after setItem(null), is ignored.
        if (item != null) {
            item.onConfirm();
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            // This is an assignment, so a pending bit 1 is dropped; m() only acts on bit 2.
            this.dirtyFlags = 2;
        }
        H();
    }
}
