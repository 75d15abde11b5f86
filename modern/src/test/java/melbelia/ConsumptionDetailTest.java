package melbelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.tabs.TabLayout;

import app.format.FileSizeFormatter;
import app.format.NavigationHelperKt;
import melbelia.datepicker.DatePeriodBottomSheet;
import melbelia.presentation.features.consumption.detail.ConsumptionDetailFragment;

/**
 * LLAMADAS shows the calls of the current cycle from the stand-in (outgoing by default:
 * one call of 5 minutes to 600200300); choosing last month in the date filter shows that cycle's
 * outgoing call of 30 minutes. DATOS shows the cycle's data sessions (400, 350 and 786 MB) and their
 * total; its SMS tab the one message to 600200300; a period with no data shows the no-data text.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionDetailTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun at(String screenId, String shown) throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), screenId, null);
        ModernRun.waitFor(screenId, () -> run.currentScreen() instanceof ConsumptionDetailFragment
                && run.visibleTexts().contains(shown));
        return run;
    }

    private static ModernRun atCalls() throws Exception {
        return at("LLAMADAS", "5min0s");
    }

    private static ModernRun atData() throws Exception {
        return at("DATOS", FileSizeFormatter.INSTANCE.formatSize(1536L << 20, false));
    }

    @Test
    public void callsOfTheCurrentCycle() throws Exception {
        ModernRun run = atCalls();
        String date = run.activity.getString(R.string.consumption_date_time, "\u0001", "");
        assertTrue(run.visibleTexts().contains("600200300\n" + date.substring(0, date.indexOf('\u0001'))));
    }

    @Test
    public void dataTabShowsTheCyclesDataSessions() throws Exception {
        String texts = atData().visibleTexts();
        assertTrue(texts, texts.contains("400MB") && texts.contains("350MB") && texts.contains("786MB"));
    }

    @Test
    public void smsTabShowsTheCyclesMessages() throws Exception {
        ModernRun run = atData();
        ((TabLayout) run.activity.findViewById(R.id.tablayout_product_list_product_type)).getTabAt(2).select();
        ModernRun.waitFor("messages", () -> run.visibleTexts().contains(
                run.activity.getResources().getQuantityString(R.plurals.messages, 1, 1) + "\n600200300"));
    }

    @Test
    public void aPeriodWithNoDataShowsNoData() throws Exception {
        ModernRun run = atData();
        run.activity.findViewById(R.id.button_3).performClick();
        ModernRun.waitFor("period sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_option_8).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).performClick();
        ModernRun.waitFor("no data", () -> run.visibleTexts().contains(run.activity.getString(R.string.analytics_per_screen_NoData_DataPlan1)));
        assertFalse(run.visibleTexts().contains("786MB"));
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

    /** The period sheet, open when the device turns, closes: the calls show again. */
    @Test
    public void thePeriodSheetThroughATurn() throws Exception {
        ModernRun run = atCalls();
        run.activity.findViewById(R.id.firstButton).performClick();
        String tag = DatePeriodBottomSheet.Companion.getTAG();
        ModernRun.waitFor("period sheet", () -> run.currentScreen().getChildFragmentManager().findFragmentByTag(tag) != null);
        run.turn();
        ModernRun.waitFor("the calls again", () -> run.currentScreen() instanceof ConsumptionDetailFragment
                && run.currentScreen().getChildFragmentManager().findFragmentByTag(tag) == null && run.visibleTexts().contains("5min0s"));
    }
}
