package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import callback.ClickHandler;
import app.ui.infosheet.InfoBottomSheetListIconFragment;

/**
 * Save button clicks end in onClick, which forwards them to mItem.onConfirm().
 */
public class ActionBarItemBinding extends ActionBarBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final View.OnClickListener mCallback;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.footer_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.right_layout, 5);
        sViewsWithIds.put(R.id.label_first, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; any other id returns false and leaves mItem unchanged.
        if (3 != variableId) {
            return false;
        }
        setFragment((InfoBottomSheetListIconFragment) variable);
        return true;
    }

    @Override
    public void setFragment(InfoBottomSheetListIconFragment item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 marks an item change. It is ORed in so that a pending bit 2 from invalidateAll() is kept.
            this.dirtyFlags |= 1;
        }
        // 3 is the same id that N() accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ActionBarItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActionBarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (LinearLayout) bindings[0], (ImageView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        // -1 sets every bit until invalidateAll() narrows it to 2.
        this.dirtyFlags = -1;
        this.saveButton.setTag(null);
        this.leftLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll() sets bit 2, so once construction is done m() never attaches a null
        // listener.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so any bits set after this point are kept for the
            // next call.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 2 is set by invalidateAll(): attach the click callback on a full rebind
        if ((dirtyFlags & 2) != 0) {
            this.saveButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        InfoBottomSheetListIconFragment item = this.mItem;
        // A click before setFragment, or after setFragment(null), is ignored.
        if (item != null) {
            item.onConfirm();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so a pending bit 1 is dropped; m() only acts on bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
