package melbelia;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.consumption.detail.ConsumptionDetailFragment;

/**
 * Job 14: LLAMADAS shows the calls of the current cycle from the stand-in (outgoing by default:
 * one call of 5 minutes to 600200300); choosing last month in the date filter shows that cycle's
 * outgoing call of 30 minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionDetailTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun atCalls() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "LLAMADAS", null);
        ModernRun.waitFor("calls", () -> run.currentScreen() instanceof ConsumptionDetailFragment
                && run.visibleTexts().contains("5min0s"));
        return run;
    }

    @Test
    public void callsOfTheCurrentCycle() throws Exception {
        ModernRun run = atCalls();
        String[] at = run.activity.getString(R.string.consumption_date_time, "\0", "\0").split("\0", -1);
        assertTrue(java.util.regex.Pattern.compile("600200300\n" + java.util.regex.Pattern.quote(at[0]) + ".+"
                + java.util.regex.Pattern.quote(at[1]) + ".+" + java.util.regex.Pattern.quote(at[2])).matcher(run.visibleTexts()).find());
    }

    @Test
    public void theDateFilterShowsLastMonthsCalls() throws Exception {
        ModernRun run = atCalls();
        run.activity.findViewById(R.id.firstButton).performClick();
        ModernRun.waitFor("period sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_option_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).performClick();
        ModernRun.waitFor("last month's calls", () -> run.visibleTexts().contains("30min0s"));
    }
}
