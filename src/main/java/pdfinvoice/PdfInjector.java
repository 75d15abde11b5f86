/*
 * Declares the one call that injects a PdfFragment from its component.
 */
package pdfinvoice;

import melbelia.presentation.features.invoice.downloadinvoice.PdfFragment;

public interface PdfInjector
{

    public abstract void injectPdfFragment(PdfFragment pdffragment);
}
