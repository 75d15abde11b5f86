package melbelia;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.entity.common.CurrentUserData;
import melbelia.presentation.common.views.cards.CreditCardView;
import melbelia.presentation.features.recharge.RechargeFragment;

/**
 * A recharge paid by card on the secure payment page the recharge tab opens (sent as the
 * page sends it, with the app's session) raises the balance, and the card saved there is the one
 * the recharge screen shows next. With the stored card deleted, paying first asks about a new card
 * (run second: the stand-in keeps the deletion).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RechargeByCardTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void aCardRechargeSavesTheNewCard() throws Exception {
        ModernRun run = atRecharge(new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024"), "************4242");
        View tab = ((RechargeFragment) run.currentScreen()).getRechargeFragment().requireView();
        ((TextView) tab.findViewById(R.id.edittext_quantity_once)).setText("10");
        tab.findViewById(R.id.submit_button).performClick();
        RechargeFragment screen = (RechargeFragment) run.currentScreen();
        ModernRun.waitFor("secure payment", () -> screen.getChildFragmentManager().findFragmentByTag("WebViewDialogFragment") != null
                && ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("WebViewDialogFragment")).getDialog().findViewById(R.id.webview_psp) != null);
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("WebViewDialogFragment");
        String url = Shadows.shadowOf((WebView) dialog.getDialog().findViewById(R.id.webview_psp)).getLastLoadedUrl();
        HttpURLConnection pay = (HttpURLConnection) new URL(url).openConnection();
        pay.setRequestMethod("POST");
        pay.setDoOutput(true);
        pay.setRequestProperty("Authorization", "Bearer " + CurrentUserData.INSTANCE.getApiAccessToken().getValue());
        pay.getOutputStream().write("msisdn=600100200&amount=10&holder=LUCIA+GARCIA&card=5555555555554444&expiry=12%2F30&cvv=123&save=on".getBytes(StandardCharsets.UTF_8));
        String page = new String(pay.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Recarga de 10.00 EUR hecha. Saldo: 17.50 EUR."));
        dialog.dismiss();
        atRecharge(run, "************4444");
    }

    /** RECARGAS, past the expired-bundles step, until the recharge tab shows a stored card. */
    private static ModernRun atRecharge(ModernRun run, String card) {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "RECARGAS", null);
        ModernRun.waitFor("expired bundles", () -> run.visibleTexts().contains("BONO1GB"));
        run.currentScreen().requireView().findViewById(R.id.cancel_button_3).performClick();
        ModernRun.waitFor("recharge with a card", () -> run.currentScreen() instanceof RechargeFragment && run.visibleTexts().contains(card));
        return run;
    }

    @Test
    public void withoutACardPayingAsksForOne() throws Exception {
        ModernRun run = atRecharge(new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024"), "************");
        View tab = ((RechargeFragment) run.currentScreen()).getRechargeFragment().requireView();
        ((CreditCardView) tab.findViewById(R.id.creditcard_recharge)).binding.buttonDeleteCard.performClick();
        ModernRun.waitFor("delete dialog", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.general_delete_invoice_text_button)));
        ModernRun.clickInDialog(run.activity.getString(R.string.general_delete_invoice_text_button));
        ModernRun.waitFor("card deleted", () -> CurrentUserData.INSTANCE.getCreditCard().getValue() == null);
        tab.findViewById(R.id.submit_button).performClick();
        ModernRun.waitFor("new card question", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.new_payment_title)));
    }
}
