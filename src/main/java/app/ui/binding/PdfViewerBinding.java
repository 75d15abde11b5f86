/*
 * Holds the PDF renderer view of a layout, together with a view model and a fragment that callers
 * set. setFragment is left for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import invoices.InvoiceViewModel;
import melbelia.presentation.features.invoice.downloadinvoice.PdfFragment;

public abstract class PdfViewerBinding extends ViewDataBinding {

    public final com.rajat.pdfviewer.PdfRendererView pdfView;

    public InvoiceViewModel viewModel;
    public PdfFragment pdfFragment;

    public PdfViewerBinding(Object bindingComponent, View root, int localFieldCount, com.rajat.pdfviewer.PdfRendererView pdfView) {
        super(bindingComponent, root, localFieldCount);
        this.pdfView = pdfView;
    }

    public abstract void setFragment(PdfFragment pdfFragment);

}
