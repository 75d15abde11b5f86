package melbelia;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.personalArea.changePassword.ChangeMyPasswordFragment;

/**
 * The change-password screen changes the password on the stand-in and in the app's stored
 * credentials; a wrong current password is marked on its field and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Types the three passwords into the form of CAMBIAR_MI_CLAVE and sends it. */
    private static ModernRun send(String current, String repeated) throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "CAMBIAR_MI_CLAVE", null);
        ModernRun.waitFor("change password", () -> run.currentScreen() instanceof ChangeMyPasswordFragment);
        ((TextView) run.currentScreen().requireView().findViewById(R.id.emailEdit)).setText(current);
        ((TextView) run.currentScreen().requireView().findViewById(R.id.loginEdit)).setText("Nueva.Clave.77");
        ((TextView) run.currentScreen().requireView().findViewById(R.id.pinEdit)).setText(repeated);
        run.currentScreen().requireView().findViewById(R.id.submitButton).performClick();
        return run;
    }

    @Test
    public void thePasswordIsChanged() throws Exception {
        ModernRun run = send("Melbelia.2024", "Nueva.Clave.77");
        ModernRun.waitFor("done", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.ok)));
        assertEquals("Nueva.Clave.77", ModernRun.customer().getString("password"));
        assertEquals("", ((TextView) run.currentScreen().requireView().findViewById(R.id.emailEdit)).getText().toString());
        ModernRun.server().setPassword("lucia@example.test", "Melbelia.2024");
    }

    @Test
    public void aWrongCurrentPasswordIsMarked() throws Exception {
        ModernRun run = send("Otra.Clave.1", "Nueva.Clave.77");
        TextInputLayout current = run.currentScreen().requireView().findViewById(R.id.emailLayout);
        ModernRun.waitFor("field message", () -> run.activity.getString(R.string.input_current_pwd_error).equals(String.valueOf(current.getHelperText())));
        assertEquals("Melbelia.2024", ModernRun.customer().getString("password"));
    }
}
