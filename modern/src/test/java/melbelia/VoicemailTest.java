package melbelia;

import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.config.voicemail.VoicemailFragment;

/**
 * The voicemail screen's button follows the line's voicemail state on the stand-in; the user
 * switches it off, the screen confirms, and on coming back the button shows the stand-in's new state.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicemailTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static void open(ModernRun run, int buttonText) {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "CONTESTADOR", null);
        ModernRun.waitFor("voicemail", () -> run.currentScreen() instanceof VoicemailFragment
                && run.visibleTexts().contains(run.activity.getString(buttonText)) && run.visibleTexts().contains("600100200"));
    }

    @Test
    public void switchVoicemailOff() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        open(run, R.string.voicemail_button_deactivate);
        run.tap(run.activity.getString(R.string.voicemail_button_deactivate));
        View screen = run.currentScreen().requireView();
        ModernRun.waitFor("done", () -> screen.findViewById(R.id.constraint_voicemail_success).getVisibility() == View.VISIBLE);
        assertFalse(screen.findViewById(R.id.confirm_button).isEnabled());
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INICIO", null);
        ModernRun.waitFor("home", () -> run.destination() == R.id.navigation_home);
        open(run, R.string.voicemail_button_activate);
    }
}
