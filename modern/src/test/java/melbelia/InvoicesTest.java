package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.github.mikephil.charting.charts.BarChart;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.invoice.downloadinvoice.PdfFragment;
import melbelia.presentation.features.invoice.invoices.InvoiceFragment;

/**
 * On the contract line the invoices screen shows the stand-in's invoices of the last
 * six months with their pending amount; tapping an invoice's icon downloads it and shows the PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void invoicesThenThePdf() throws Exception {
        ModernRun run = atInvoices();
        assertTrue(run.visibleTexts().contains(run.activity.getString(R.string.invoices_with_pending_amount, "14,00€")));
        RecyclerView list = run.currentScreen().requireView().findViewById(android.R.id.list);
        list.getChildAt(0).findViewById(R.id.cart_help).performClick();
        ModernRun.waitFor("the invoice's PDF", () -> run.currentScreen() instanceof PdfFragment);
        String pdf = new String(Files.readAllBytes(new File(run.activity.getCacheDir(), "document.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("Factura F-000101") && pdf.contains("Total: 20.00 EUR"));
    }

    /** The chart's six bars end at the newest invoice's month: its 20 EUR is the last bar, the 14 EUR before it. */
    @Test
    public void theChartEndsWithTheNewestInvoice() throws Exception {
        BarChart chart = atInvoices().currentScreen().requireView().findViewById(R.id.chartview_invoice_billing);
        ModernRun.waitFor("the chart", () -> chart.getData() != null);
        assertEquals(20f, chart.getData().getDataSetByIndex(0).getEntryForIndex(5).getY(), 0.001f);
        assertEquals(14f, chart.getData().getDataSetByIndex(0).getEntryForIndex(4).getY(), 0.001f);
    }

    /** On Home, a tap on the line's row: the line's consumption shows. */
    static void chooseLine(ModernRun run, String msisdn) {
        ModernRun.waitFor("the lines", () -> run.visibleTexts().contains(msisdn));
        ModernRun.row(run.currentScreen().requireView(), msisdn).performClick();
        ModernRun.waitFor("the line's consumption", () -> run.destination() == R.id.navigation_consumption);
    }

    /** Home, a tap on the contract line, then FACTURAS. */
    static ModernRun atInvoices() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        chooseLine(run, "600100201");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "FACTURAS", null);
        ModernRun.waitFor("invoices", () -> run.currentScreen() instanceof InvoiceFragment
                && run.visibleTexts().contains(run.activity.getString(R.string.consumption_activity)));
        return run;
    }
}
