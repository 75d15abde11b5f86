package melbelia;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.mgm.MgmContainerFragment;
import melbelia.presentation.features.mgm.use_euros.gigasHistory.MgmLegacyGigasFragment;

/**
 * The part a user can reach: from "use my euros", the spent-data history opens on its used tab with the
 * total the stand-in computes from the points spent on data (none in the test user's data).
 */
@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void spentDataHistory() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "USAR_MIS_EUROS", null);
        ModernRun.waitFor("exchange tab", () -> run.currentScreen() instanceof MgmContainerFragment
                && ((MgmContainerFragment) run.currentScreen()).getUseEurosFragment().isResumed()
                && run.visibleTexts().contains("0MB"));
        ((MgmContainerFragment) run.currentScreen()).getUseEurosFragment().requireView()
                .findViewById(R.id.section_bag).findViewById(R.id.fourth_icon).performClick();
        ModernRun.waitFor("history", () -> run.currentScreen() instanceof MgmLegacyGigasFragment
                && ((MgmLegacyGigasFragment) run.currentScreen()).getUsedGigasFragment().isResumed());
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("0MB"));
    }
}
