package melbelia;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.hiring.netflix.NetflixFragment;

/**
 * Job 38: a customer whose fibre line has the streaming plan sees that line and its products, as the stand-in
 * lists them, to change the plan; as the plan is active, the account can be recovered with the SMS code, which
 * opens the stand-in's recovery link.
 */
@RunWith(RobolectricTestRunner.class)
public class NetflixTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun atNetflix() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "NETFLIX", null);
        ModernRun.waitFor("the line", () -> run.currentScreen() instanceof NetflixFragment
                && run.visibleTexts().contains("En: Avenida del Puerto 20, 5A, Valencia"));
        return run;
    }

    @Test
    public void theFibreWithThePlan() throws Exception {
        ModernRun run = atNetflix();
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("Fibra 300Mb"));
    }

    @Test
    public void theAccountIsRecoveredWithTheSmsCode() throws Exception {
        ModernRun run = atNetflix();
        ModernRun.waitFor("recover", () -> run.currentScreen().requireView().findViewById(R.id.recover_credentials_button).isShown());
        run.currentScreen().requireView().findViewById(R.id.recover_credentials_button).performClick();
        ModernRun.waitFor("code sent", () -> ModernRun.outbox().contains("RECOVERY"));
        ModernRun.enterPin(ModernRun.smsCode());
        String open = run.activity.getString(R.string.netflix_pending_accept);
        ModernRun.waitFor("recovery link", () -> ModernRun.dialogTexts().contains(open));
        ModernRun.clickInDialog(open);
        String link = Shadows.shadowOf(run.activity).getNextStartedActivity().getDataString();
        assertTrue(link, link.contains("partner-link?token=") && link.endsWith("recover=1"));
    }
}
