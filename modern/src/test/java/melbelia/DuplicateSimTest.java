package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.function.IntSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.esim.SimFragment;
import melbelia.presentation.features.esim.duplicate.DuplicateEmailFragment;
import melbelia.presentation.features.esim.duplicate.DuplicateAddressFragment;
import melbelia.presentation.features.esim.duplicate.DuplicateAddressFragmentWebview;
import melbelia.presentation.features.esim.duplicate.DuplicateFragment;
import melbelia.presentation.features.recharge.expiredbundles.ExpiredBundlesFragment;
import melbelia.presentation.features.recharge.spentbundles.SpentBundlesFragment;
import webview.bridge.WebviewJsBridge;

/**
 * A new eSIM for the contract line: from "My SIM card" the duplicate entry, the e-mail form (a photo
 * of the ID document and the address), then the PIN the stand-in sends by SMS; the stand-in takes the order,
 * which then shows among the pending orders. An address that is not an e-mail is refused by the form.
 * The spent bundles a recharge confirmed on the address page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicateSimTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Home, a tap on the line, MI_TARJETA_SIM, then its duplicate entry. */
    private static DuplicateFragment duplicate(ModernRun run, String msisdn) {
        ModernRun.waitFor("the lines", () -> run.visibleTexts().contains(msisdn));
        ModernRun.row(run.currentScreen().requireView(), msisdn).performClick();
        ModernRun.waitFor("the line's consumption", () -> run.destination() == R.id.navigation_consumption);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_TARJETA_SIM", null);
        ModernRun.waitFor("SIM card", () -> run.currentScreen() instanceof SimFragment);
        run.currentScreen().requireView().findViewById(R.id.panel_two).performClick();
        ModernRun.waitFor("duplicate", () -> run.currentScreen() instanceof DuplicateFragment);
        return (DuplicateFragment) run.currentScreen();
    }

    /** The duplicate entry, then "new eSIM": the e-mail form. */
    private static DuplicateEmailFragment emailForm(ModernRun run) throws Exception {
        duplicate(run, "600100201").getBinding().btnDuplicateSimEsim.performClick();
        ModernRun.waitFor("e-mail form", () -> run.currentScreen() instanceof DuplicateEmailFragment);
        DuplicateEmailFragment form = (DuplicateEmailFragment) run.currentScreen();
        form.getBinding().secondCard.performClick();
        return form;
    }

    /** The e-mail form filled (a photo of the ID document, a new address) and sent: the PIN dialog, once the stand-in has sent the PIN. */
    private static void pinDialog(ModernRun run) throws Exception {
        DuplicateEmailFragment form = emailForm(run);
        form.getBinding().firstCard.performClick();
        File photo = new File(run.activity.getCacheDir(), "dni.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(run.activity).getNextStartedActivityForResult();
        Shadows.shadowOf(run.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        form.getBinding().confirmInput.setText("lucia.nueva@example.test");
        form.getBinding().firstButton.performClick();
        ModernRun.waitFor("ready to send", () -> form.getBinding().thirdButton.isEnabled());
        form.getBinding().thirdButton.performClick();
        ModernRun.waitFor("the PIN by SMS", () -> ModernRun.smsCode() != null);
    }

    @Test
    public void newEsimByEmail() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        pinDialog(run);
        ModernRun.enterPin(ModernRun.smsCode());
        ModernRun.waitFor("order taken", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.generic_error_dialog_title)));
        ModernRun.clickInDialog(run.activity.getString(R.string.generic_close));
        ModernRun.waitFor("SIM card", () -> run.currentScreen() instanceof SimFragment);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "PENDIENTE", null);
        ModernRun.waitFor("the order among the pending ones", () -> run.visibleTexts().contains("Pedido ORD-1001"));
    }

    /** Five PINs sent (each once its countdown runs), a sixth ask is refused: resend stays off, and the dialog does not say it is loading. */
    @Test
    public void pastTheFifthPinResendStaysOff() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        pinDialog(run);
        TextView resend = ShadowDialog.getLatestDialog().findViewById(R.id.submit_button);
        for (int sent = 1; sent <= 5; sent++) {
            ModernRun.waitFor("a PIN sent", () -> resend.getText().toString().startsWith("Reenviar en"));
            resend.performClick();
        }
        assertFalse(resend.isEnabled());
        assertFalse(ModernRun.dialogTexts().contains(run.activity.getString(R.string.loading_message)));
    }

    @Test
    public void aWrongEmailIsRefused() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        DuplicateEmailFragment form = emailForm(run);
        form.getBinding().confirmInput.setText("lucia.example.test");
        form.getBinding().firstButton.performClick();
        assertEquals(run.activity.getString(R.string.invalid_email_dialog_message), String.valueOf(form.getBinding().confirmLayout.getError()));
        assertFalse(form.getBinding().thirdButton.isEnabled());
    }

    /** The address page of the line's new SIM, reached by the given entry of its duplicate screen; its script's bridge. */
    private static WebviewJsBridge addressPage(ModernRun run, String msisdn, boolean change) {
        DuplicateFragment duplicate = duplicate(run, msisdn);
        (change ? duplicate.getBinding().btnChangeSimEsim : duplicate.getBinding().btnDuplicateSimEsim).performClick();
        ModernRun.waitFor("address form", () -> run.currentScreen() instanceof DuplicateAddressFragment);
        ((DuplicateAddressFragment) run.currentScreen()).getBinding().btnChangeAddress.performClick();
        ModernRun.waitFor("address page", () -> run.currentScreen() instanceof DuplicateAddressFragmentWebview);
        return (WebviewJsBridge) Shadows.shadowOf(((DuplicateAddressFragmentWebview) run.currentScreen()).webView).getJavascriptInterface("Android");
    }

    /**
     * The contract eSIM line's change to a SIM goes by the address page; when its script confirms a recharge,
     * the line's used-up bundles (the stand-in's: its roaming bundle) are offered and listed with their price.
     */
    @Test
    public void theAddressPageListsTheSpentBundles() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        addressPage(run, "600100201", true).showDialogConfirmRechargesSecurePayment("10");
        String see = run.activity.getString(R.string.dialog_see_spent_bundles);
        ModernRun.waitFor("spent bundles offered", () -> ModernRun.dialogTexts().contains(see));
        ModernRun.clickInDialog(see);
        ModernRun.waitFor("spent bundles", () -> run.currentScreen() instanceof SpentBundlesFragment
                && run.visibleTexts().contains("Bono Roaming 2GB\n6,0€"));
    }

    /** The address page confirming a second recharge: one more dialog, with the list loaded for it (none for the earlier list). */
    @Test
    public void eachRechargeConfirmationShowsOneDialog() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        WebviewJsBridge page = addressPage(run, "600100201", true);
        String see = run.activity.getString(R.string.dialog_see_spent_bundles);
        IntSupplier offers = () -> (int) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && ModernRun.textsOf(d.getWindow().getDecorView()).contains(see)).count();
        page.showDialogConfirmRechargesSecurePayment("10");
        ModernRun.waitFor("spent bundles offered", () -> offers.getAsInt() == 1);
        page.showDialogConfirmRechargesSecurePayment("20");
        assertEquals(1, offers.getAsInt());
        ModernRun.waitFor("offered again", () -> offers.getAsInt() > 1);
        assertEquals(2, offers.getAsInt());
    }

    /** A dialog of the address page answers the page with the tapped button only; back answers with its cancel callback. */
    @Test
    public void theAddressPageDialogAnswersWithTheTappedButton() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        WebviewJsBridge page = addressPage(run, "600100201", true);
        page.showDialog("Dirección", "", "¿Usamos esta dirección?", true, "cancelled()", "Cambiar", "change()", "Usar", "use()");
        ModernRun.waitFor("the page's dialog", () -> ModernRun.dialogTexts().contains("Usar"));
        ModernRun.clickInDialog("Usar");
        ModernRun.waitFor("the dialog closed", () -> ModernRun.dialogTexts().isEmpty());
        assertEquals("javascript:use()", Shadows.shadowOf(page.webView).getLastLoadedUrl());
        page.showDialog("Dirección", "", "¿Usamos esta dirección?", true, "cancelled()", "Cambiar", "change()", "Usar", "use()");
        ModernRun.waitFor("the page's dialog", () -> ModernRun.dialogTexts().contains("Usar"));
        ShadowDialog.getLatestDialog().onBackPressed();
        ModernRun.waitFor("the dialog closed", () -> ModernRun.dialogTexts().isEmpty());
        assertEquals("javascript:cancelled()", Shadows.shadowOf(page.webView).getLastLoadedUrl());
    }

    /** The address page failing to load shows the load error, not the address confirmation. */
    @Test
    public void anAddressPageThatFailsToLoadShowsTheError() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        WebView web = addressPage(run, "600100201", true).webView;
        Shadows.shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", Shadows.shadowOf(web).getLastLoadedUrl());
        ModernRun.waitFor("the error", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.hubo_error_cargando_pagina_web)));
    }

    /** The close icon of a page's dialog answers the page once: the page's next request waits for the dialog after it. */
    @Test
    public void theCloseIconAnswersThePageOnce() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        WebviewJsBridge page = addressPage(run, "600100201", true);
        page.showDialogConfirmInvoicePayment("Pago", "", "Primero", true, "cancelled()", "Ver", "INICIO");
        page.showDialogConfirmInvoicePayment("Pago", "", "Segundo", true, "cancelled()", "Ver", "INICIO");
        page.getAppVersionCode("version('@')");
        ModernRun.waitFor("the first dialog", () -> ModernRun.dialogTexts().contains("Primero"));
        ShadowDialog.getLatestDialog().findViewById(R.id.icon_view).performClick();
        ModernRun.waitFor("the second dialog", () -> ModernRun.dialogTexts().contains("Segundo"));
        assertEquals("javascript:cancelled()", Shadows.shadowOf(page.webView).getLastLoadedUrl());
    }

    /** A line with no used-up bundle: the recharge's dialog leads to the recharges instead. */
    @Test
    public void withNoSpentBundleTheDialogLeadsToTheRecharges() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        addressPage(run, "600100200", false).showDialogConfirmRechargesSecurePayment("10");
        ModernRun.waitFor("recharge confirmed", () -> !ModernRun.dialogTexts().isEmpty());
        assertFalse(ModernRun.dialogTexts().contains(run.activity.getString(R.string.dialog_see_spent_bundles)));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_primary).performClick();
        // RECARGAS: for this prepaid line, the expired-bundles step first.
        ModernRun.waitFor("recharges", () -> run.currentScreen() instanceof ExpiredBundlesFragment && run.visibleTexts().contains("BONO1GB"));
    }
}
