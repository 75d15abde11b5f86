package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.esim.SimFragment;
import melbelia.presentation.features.esim.duplicate.DuplicateEmailFragment;
import melbelia.presentation.features.esim.duplicate.DuplicateFragment;

/**
 * Job 49: a new eSIM for the contract line: from "My SIM card" the duplicate entry, the e-mail form (a photo
 * of the ID document and the address), then the PIN the stand-in sends by SMS; the stand-in takes the order,
 * which then shows among the pending orders. An address that is not an e-mail is refused by the form.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicateSimTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Home, a tap on the eSIM contract line, MI_TARJETA_SIM, its duplicate entry, then "new eSIM": the e-mail form. */
    private static DuplicateEmailFragment emailForm(ModernRun run) throws Exception {
        ModernRun.waitFor("the lines", () -> run.visibleTexts().contains("600100201"));
        ModernRun.row(run.currentScreen().requireView(), "600100201").performClick();
        ModernRun.waitFor("the line's consumption", () -> run.destination() == R.id.navigation_consumption);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_TARJETA_SIM", null);
        ModernRun.waitFor("SIM card", () -> run.currentScreen() instanceof SimFragment);
        run.currentScreen().requireView().findViewById(R.id.panel_two).performClick();
        ModernRun.waitFor("duplicate", () -> run.currentScreen() instanceof DuplicateFragment);
        ((DuplicateFragment) run.currentScreen()).getBinding().btnDuplicateSimEsim.performClick();
        ModernRun.waitFor("e-mail form", () -> run.currentScreen() instanceof DuplicateEmailFragment);
        DuplicateEmailFragment form = (DuplicateEmailFragment) run.currentScreen();
        form.getBinding().secondCard.performClick();
        return form;
    }

    @Test
    public void newEsimByEmail() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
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
        ModernRun.enterPin(ModernRun.smsCode());
        ModernRun.waitFor("order taken", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.generic_error_dialog_title)));
        ModernRun.clickInDialog(run.activity.getString(R.string.generic_close));
        ModernRun.waitFor("SIM card", () -> run.currentScreen() instanceof SimFragment);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "PENDIENTE", null);
        ModernRun.waitFor("the order among the pending ones", () -> run.visibleTexts().contains("Pedido ORD-1001"));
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
}
