package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import melbelia.presentation.features.invoice.invoices.InvoiceInfoDrawerFragment;

public class InvoiceItemBindingImpl extends InvoiceItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    // view ids and their indices in the bindings array
    static {
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.amount_text_2, 2);
        viewsWithIds.put(R.id.title_text_15, 3);
        viewsWithIds.put(R.id.subtitle_text_9, 4);
        viewsWithIds.put(R.id.date_text, 5);
        viewsWithIds.put(R.id.chevron_icon, 6);
        viewsWithIds.put(R.id.action_button_10, 7);
    }

    public InvoiceItemBindingImpl(DataBindingComponent component, View view) {
        // Size 8 is the highest mapped index, 7, plus one. Index 0 is the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewsWithIds));
    }

    public InvoiceItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Button) bindings[7], (ImageView) bindings[1], (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 2 is handled. Any other id returns false and leaves state unchanged.
        boolean handled = true;
        if (2 == variableId) {
            setInvoiceInfoDrawer((InvoiceInfoDrawerFragment) value);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Only assigns the field.
     */
    public void setInvoiceInfoDrawer(InvoiceInfoDrawerFragment invoiceInfoDrawer) {
        this.invoiceInfoDrawer = invoiceInfoDrawer;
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
            // Sets 2 rather than 1. Any nonzero value makes w report pending work until m clears
            // it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
