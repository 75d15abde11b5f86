/*
 * Builds a PendingInvoiceBinding from an inflated tree and wires two click listeners to the
 * invoice variable. mapBindings fills an 8-slot array: the container, date text and pay button
 * come from layout tags in slots 0 to 2, and five views come from the id table in slots 3 to 7.
 * Each listener is a ClickHandler carrying this binding and a callback id, and onClick uses that
 * id to call a method on mSelectedInvoice. executeBindings attaches the listeners on a pass that
 * sees the 0x2 bit from invalidateAll; setting the invoice only marks 0x1.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;

public class PendingInvoiceBindingImpl extends PendingInvoiceBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots start at 3 because slots 0 to 2 hold views located through their layout tags.
        viewIdMap.put(R.id.icon, 3);
        viewIdMap.put(R.id.status_text, 4);
        viewIdMap.put(R.id.end_icon_2, 5);
        viewIdMap.put(R.id.divider_7, 6);
        viewIdMap.put(R.id.amount_text, 7);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    public PendingInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public PendingInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that let mapBindings place these three views in slots 2, 0 and 1.
        this.payButton.setTag(null);
        this.container.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickHandler(this, 2);
        // The ids 1 and 2 are the callbackId values that onClick switches on. mCallback1 (id 1)
        // goes on the date text and mCallback0 (id 2) on the pay button.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 because the flag mapping gives 0x1 to the invoice variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only accepted variable. Any other id returns false and changes nothing, and
        // a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setSelectedInvoice((melbelia.presentation.features.invoice.pendinginvoices.PaymentInfoBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedInvoice(@Nullable melbelia.presentation.features.invoice.pendinginvoices.PaymentInfoBottomSheet SelectedInvoice) {
        this.mSelectedInvoice = SelectedInvoice;
        // Marks 0x1 with OR, so a pending 0x2 from invalidateAll is kept.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id, 3, that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Any id other than 1 or 2 falls through the switch and does nothing.
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                // selectedInvoice != null
                boolean selectedInvoiceJavaLangObjectNull = false;
                // selectedInvoice
                melbelia.presentation.features.invoice.pendinginvoices.PaymentInfoBottomSheet selectedInvoice = mSelectedInvoice;



                selectedInvoiceJavaLangObjectNull = (selectedInvoice) != (null);
                if (selectedInvoiceJavaLangObjectNull) {




                    selectedInvoice.copyToClipboard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // selectedInvoice != null
                boolean selectedInvoiceJavaLangObjectNull = false;
                // selectedInvoice
                melbelia.presentation.features.invoice.pendinginvoices.PaymentInfoBottomSheet selectedInvoice = mSelectedInvoice;



                selectedInvoiceJavaLangObjectNull = (selectedInvoice) != (null);
                if (selectedInvoiceJavaLangObjectNull) {




                    selectedInvoice.onCloseRequested();
                }
                break;
            }
        }
    }

    /**
     * Trace: the constructor leaves 0x2, so the first pass attaches both listeners. A later
     * setSelectedInvoice leaves 0x1, and 0x1 & 0x2 is 0, so that pass changes no view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setter that runs concurrently then marks
        // a fresh bit for the next pass, and that bit is not wiped by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners depend only on 0x2, set by invalidateAll(). The invoice is read at click time, not
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dateText.setOnClickListener(mCallback1);
            this.payButton.setOnClickListener(mCallback0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedInvoice
        flag 1 (0x2L): null
    flag mapping end*/
}
