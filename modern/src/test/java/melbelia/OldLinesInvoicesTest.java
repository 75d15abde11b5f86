package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.invoice.downloadinvoice.PdfFragment;
import melbelia.presentation.features.managements.disabledLinesInvoices.DisabledLinesInvoicesFragment;

/**
 * The invoices of old lines list the user's disabled line; picking it shows its invoice from
 * the stand-in and a tap opens the PDF. A customer without old lines sees the empty message.
 */
@RunWith(RobolectricTestRunner.class)
public class OldLinesInvoicesTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static DisabledLinesInvoicesFragment atOldInvoices(String user, String password) throws Exception {
        ModernRun run = new ModernRun().startAtHome(user, password);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "FACTURAS_LINEAS_ANTIGUAS", null);
        ModernRun.waitFor("old invoices", () -> run.currentScreen() instanceof DisabledLinesInvoicesFragment
                && ((DisabledLinesInvoicesFragment) run.currentScreen()).getViewModel().getDisabledLines().getValue() != null);
        ModernRun.waitFor("idle", () -> true);
        return (DisabledLinesInvoicesFragment) run.currentScreen();
    }

    @Test
    public void theOldLinesInvoiceOpens() throws Exception {
        DisabledLinesInvoicesFragment screen = atOldInvoices("lucia@example.test", "Melbelia.2024");
        assertEquals("600100999", screen.binding.spinner.getAdapter().getItem(1));
        screen.binding.spinner.setSelection(1);
        ModernRun.waitFor("its invoices", () -> screen.binding.recyclerView.getChildCount() == 1);
        View row = screen.binding.recyclerView.getChildAt(0);
        assertEquals("9,9€", ((TextView) row.findViewById(R.id.protection_title2)).getText().toString());
        row.findViewById(R.id.cart_help).performClick();
        ModernRun.waitFor("the PDF", () -> screen.getParentFragmentManager().getPrimaryNavigationFragment() instanceof PdfFragment);
        String pdf = new String(Files.readAllBytes(new File(screen.requireContext().getCacheDir(), "document.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("Factura F-000012") && pdf.contains("Linea: 600100999"));
    }

    @Test
    public void noOldLinesShowsTheMessage() throws Exception {
        DisabledLinesInvoicesFragment screen = atOldInvoices("marcos@example.test", "Fibra.Casa.77");
        assertEquals(View.GONE, screen.binding.spinner.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.titleView.getVisibility());
    }
}
