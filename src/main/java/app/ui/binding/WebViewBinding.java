/*
 * Binds a six-slot layout holding a WebView to the WebCardBinding3 fields and keeps one
 * pending-rebind flag. The two-argument constructor maps the view tree with sViewsWithIds. The
 * three-argument constructor casts slots 1 to 5 into the base constructor and keeps slot 0 as
 * rootLayout. invalidateAll sets dirtyFlags and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, all under the instance lock.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding extends WebCardBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Slots 1 to 5 follow these ids. web_view_5 at 5 is cast to WebView, and header_layout_4
        // at 4 and content_layout_13 at 3 are cast to ConstraintLayout, so renumbering must update
        // those casts.
        localSparseIntArray.put(R.id.overlay_view, 1);
        localSparseIntArray.put(R.id.title_view_13, 2);
        localSparseIntArray.put(R.id.content_layout_13, 3);
        localSparseIntArray.put(R.id.header_layout_4, 4);
        localSparseIntArray.put(R.id.web_view_5, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Every bit is set at start, so a new binding reports pending work.
     */
    public long dirtyFlags = -1L;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] viewBindings) {
        // 0 observable local fields are tracked. overlay_view at slot 1 is passed as a plain View.
        super(bindingComponent, view, 0, (ConstraintLayout) viewBindings[4], (ConstraintLayout) viewBindings[3],
                (TextView) viewBindings[2], (View) viewBindings[1], (WebView) viewBindings[5]);
        rootLayout = (ConstraintLayout) viewBindings[0];
        // Clears the tag that let mapBindings find the root.
        rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is reported as handled; no value is kept.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so this only marks the binding as current.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero, so hasPendingBindings is true until requestRebind leads to
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
