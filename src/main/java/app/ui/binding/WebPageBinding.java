package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds five id'd views plus the root layout. It has no variables and no observed fields.
 */
public class WebPageBinding extends WebViewBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(R.id.overlay_view_2, 1);
        viewsWithIds.put(R.id.title_view_9, 2);
        viewsWithIds.put(R.id.content_layout_11, 3);
        viewsWithIds.put(R.id.header_layout_3, 4);
        viewsWithIds.put(R.id.web_view_2, 5);
    }

    public WebPageBinding(DataBindingComponent component, View view) {
        // Size 6 is the highest mapped index, 5, plus one. Index 0 holds the root layout cast
        // below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    public WebPageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Indices are passed out of order to match the superclass parameters. A view of another
        // type at any index throws ClassCastException here.
        super(component, view, 0, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[2], (View) bindings[1], (WebView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // The flags are written under the same instance lock that w and m take. H runs only
            // after that lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
