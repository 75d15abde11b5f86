package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import melbelia.entity.common.CurrentUserData;
import melbelia.presentation.features.invoice.pendinginvoices.PaymentInfoBottomSheet;
import melbelia.presentation.features.invoice.pendinginvoices.PendingPaymentsFragment;

/**
 * The pending amount of the invoices screen opens the pending payments with the
 * stand-in's 14 EUR; paying opens the secure payment page, and the card payment made there (sent as
 * the page sends it, with the app's session) leaves the invoice paid. A partial amount over the
 * pending total can't be paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingPaymentsTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static PendingPaymentsFragment atPending(ModernRun run) {
        run.currentScreen().requireView().findViewById(R.id.label_sixth).performClick();
        ModernRun.waitFor("pending payments", () -> run.currentScreen() instanceof PendingPaymentsFragment);
        return (PendingPaymentsFragment) run.currentScreen();
    }

    @Test
    public void payThePendingInvoiceByCard() throws Exception {
        ModernRun run = InvoicesTest.atInvoices();
        PendingPaymentsFragment screen = atPending(run);
        assertEquals("14,0€", ((TextView) screen.binding.list.getHeader(android.R.id.text2)).getText().toString());
        screen.binding.submitButton.performClick();
        ModernRun.waitFor("secure payment", () -> screen.getChildFragmentManager().findFragmentByTag("WebViewDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("WebViewDialogFragment");
        ModernRun.waitFor("payment page", () -> dialog.getDialog().findViewById(R.id.webview_psp) != null);
        String url = Shadows.shadowOf((WebView) dialog.getDialog().findViewById(R.id.webview_psp)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("secure-payment"));
        HttpURLConnection pay = (HttpURLConnection) new URL(url).openConnection();
        pay.setRequestMethod("POST");
        pay.setDoOutput(true);
        pay.setRequestProperty("Authorization", "Bearer " + CurrentUserData.INSTANCE.getApiAccessToken().getValue());
        pay.getOutputStream().write("invoice=INV-1002-2&holder=LUCIA+GARCIA&card=4111111111111111&expiry=12%2F30&cvv=123".getBytes(StandardCharsets.UTF_8));
        String page = new String(pay.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Factura F-000087 pagada: 14.00 EUR"));
    }

    @Test
    public void aPartialAmountOverThePendingTotalIsRefused() throws Exception {
        PendingPaymentsFragment screen = atPending(InvoicesTest.atInvoices());
        screen.binding.optionFirst.performClick();
        screen.binding.edittextInvoiceRedeemAmount.setText("20");
        assertFalse(screen.binding.submitButton.isEnabled());
    }

    /** A partial amount takes euros and cents; a sixth digit before the point is refused. */
    @Test
    public void aPartialAmountTakesCentsButNotASixthDigit() throws Exception {
        PendingPaymentsFragment screen = atPending(InvoicesTest.atInvoices());
        screen.binding.optionFirst.performClick();
        screen.binding.edittextInvoiceRedeemAmount.setText("123456");
        assertEquals("", screen.binding.edittextInvoiceRedeemAmount.getText().toString());
        screen.binding.edittextInvoiceRedeemAmount.setText("7.50");
        assertEquals("7.50", screen.binding.edittextInvoiceRedeemAmount.getText().toString());
    }

    /** The payment information, open when the device turns, is open again after it. */
    @Test
    public void thePaymentInformationThroughATurn() throws Exception {
        ModernRun run = InvoicesTest.atInvoices();
        atPending(run).showInfoSheet();
        String tag = PaymentInfoBottomSheet.Companion.getTag();
        ModernRun.waitFor("information", () -> run.currentScreen().getChildFragmentManager().findFragmentByTag(tag) != null);
        run.turn();
        ModernRun.waitFor("information again", () -> run.currentScreen() instanceof PendingPaymentsFragment
                && run.currentScreen().getChildFragmentManager().findFragmentByTag(tag).isResumed());
    }
}
