package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.format.NavigationHelperKt;
import com.google.android.material.textfield.TextInputLayout;
import melbelia.presentation.features.init.forgotpassword.ForgotPasswordFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the login screen's link, recover a forgotten password (POST password-forgot). */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ForgotPasswordFragment open(ModernRun run, String document, String email) {
        run.launch();
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
        NavigationHelperKt.navigateTo(run.activity, "RECUPERAR_CLAVE", null, null, null);
        ModernRun.waitFor("recovery screen", () -> run.currentScreen() instanceof ForgotPasswordFragment);
        ForgotPasswordFragment screen = (ForgotPasswordFragment) run.currentScreen();
        ((TextView) screen.requireView().findViewById(R.id.second_input)).setText(document);
        ((TextView) screen.requireView().findViewById(R.id.first_input)).setText(email);
        screen.requireView().findViewById(R.id.submit_button).performClick();
        return screen;
    }

    @Test
    public void theServerMailsThePasswordAndTheLoginScreenComesBack() {
        ModernRun run = new ModernRun();
        open(run, "12345678Z", "lucia@example.test");
        ModernRun.waitFor("server's answer", () -> ModernRun.dialogTexts().contains("Te hemos enviado un e-mail a lucia@example.test"));
        ModernRun.clickInDialog(run.activity.getString(R.string.close).toUpperCase());
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
    }

    /** Up navigation (the system's, through the activity) from the recovery screen leads back to the login screen. */
    @Test
    public void upLeadsBackToTheLoginScreen() {
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
        NavigationHelperKt.navigateTo(run.activity, "RECUPERAR_CLAVE", null, null, null);
        ModernRun.waitFor("recovery screen", () -> run.currentScreen() instanceof ForgotPasswordFragment);
        assertTrue(run.activity.onSupportNavigateUp());
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
    }

    @Test
    public void anEmptyEmailIsRefusedBeforeAnyCall() {
        ModernRun run = new ModernRun();
        ForgotPasswordFragment screen = open(run, "12345678Z", "");
        ModernRun.waitFor("the screen to settle", () -> true);
        TextInputLayout email = screen.requireView().findViewById(R.id.inputlayout_recovery_email);
        assertEquals(run.activity.getString(R.string.validate_error_email), String.valueOf(email.getError()));
        assertTrue(ModernRun.dialogTexts().isEmpty());
        assertEquals(R.id.recoverPasswordFragment, run.destination());
    }
}
