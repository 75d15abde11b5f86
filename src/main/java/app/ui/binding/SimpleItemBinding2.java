package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import g0.e_2;
import g0.n_2;

public class SimpleItemBinding2 extends ItemSummaryBinding {
    public static final n_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public boolean D(int i, Object obj, int i2) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 3 are the bindings slots; slot 0 is the ConstraintLayout passed in as
        // contentLayout.
        sViewsWithIds.put(2131363585, 1);
        sViewsWithIds.put(2131362486, 2);
        sViewsWithIds.put(2131363584, 3);
    }

    @Override
    public boolean N(int i, Object obj) {
        return true;
    }

    public SimpleItemBinding2(e_2 c, View root) {
        // The count 4 covers slots 0 to 3.
        this(c, root, n_2.B(c, root, 4, sIncludes, sViewsWithIds));
    }

    public SimpleItemBinding2(e_2 c, View root, Object[] bindings) {
        // textView takes slot 3 and textView2 takes slot 1, not the other way round.
        super(c, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        L(root);
        y();
    }

    @Override
    public void m() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        H();
    }
}
