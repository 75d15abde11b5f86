package melbelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.hiring.simyotv.efforts.ChangeUserFragment;

/**
 * The TV account's e-mail changes after the code the stand-in sends by SMS; two e-mails
 * that differ are refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TvAccountTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun atChangeUser(String email, String repeat) throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MELBELIA_TV_CHANGE_USER", null);
        ModernRun.waitFor("change of user", () -> run.currentScreen() instanceof ChangeUserFragment);
        ((EditText) run.currentScreen().requireView().findViewById(R.id.edittext_save_mail)).setText(email);
        ((EditText) run.currentScreen().requireView().findViewById(R.id.edittext_repeat_mail)).setText(repeat);
        return run;
    }

    @Test
    public void theEmailChangesWithTheSmsCode() throws Exception {
        ModernRun run = atChangeUser("marcos.nuevo@example.test", "marcos.nuevo@example.test");
        run.currentScreen().requireView().findViewById(R.id.submit_button_user).performClick();
        ModernRun.waitFor("code sent", () -> ModernRun.outbox().contains("TV_CHANGE_EMAIL"));
        ModernRun.enterPin(ModernRun.smsCode());
        String done = run.activity.getString(R.string.simyotv_change_user_success_message);
        ModernRun.waitFor("success", () -> ModernRun.dialogTexts().contains(done));
    }

    @Test
    public void twoDifferentEmailsAreRefused() throws Exception {
        ModernRun run = atChangeUser("marcos.nuevo@example.test", "marcos.otro@example.test");
        assertFalse(run.currentScreen().requireView().findViewById(R.id.submit_button_user).isEnabled());
        assertTrue(run.visibleTexts(), run.visibleTexts().contains(run.activity.getString(R.string.error_cp_email_not_equals)));
    }
}
