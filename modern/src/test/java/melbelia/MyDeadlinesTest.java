package melbelia;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.managements.mydeadlines.DeadlinesFaqSheet;
import melbelia.presentation.features.managements.mydeadlines.MyDeadlinesFragment;

/**
 * "My deadlines" lists the phone bought in instalments on the stand-in with its line; a customer
 * with no instalments sees the empty state with the way to the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDeadlinesTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun open(String user, String password) throws Exception {
        ModernRun run = new ModernRun().startAtHome(user, password);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MIS_PLAZOS", null);
        ModernRun.waitFor("my deadlines", () -> run.currentScreen() instanceof MyDeadlinesFragment);
        return run;
    }

    @Test
    public void thePhoneInInstalments() throws Exception {
        ModernRun run = open("marcos@example.test", "Fibra.Casa.77");
        ModernRun.waitFor("the phone", () -> run.visibleTexts().contains(run.activity.getString(R.string.handset_model, "Nokia", "G22"))
                && run.visibleTexts().contains("600200300"));
    }

    @Test
    public void noInstalments() throws Exception {
        ModernRun run = open("lucia@example.test", "Melbelia.2024");
        View screen = run.currentScreen().requireView();
        ModernRun.waitFor("the empty state", () -> screen.findViewById(R.id.ct_deadlines_products).getVisibility() == View.GONE
                && run.visibleTexts().contains(run.activity.getString(R.string.going_shop)));
    }

    /** A turn of the device closes the conditions sheet, and keeps the questions sheet open. */
    @Test
    public void sheetsThroughATurn() throws Exception {
        ModernRun run = open("lucia@example.test", "Melbelia.2024");
        ((MyDeadlinesFragment) run.currentScreen()).getBinding().appRedirectionViewMyDeadlinesConditions.binding.getRoot().performClick();
        ModernRun.waitFor("conditions", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.deadlines_dialog_title)));
        run.turn();
        ModernRun.waitFor("the screen again", () -> run.currentScreen() instanceof MyDeadlinesFragment && ModernRun.dialogTexts().isEmpty());
        ((MyDeadlinesFragment) run.currentScreen()).getBinding().appRedirectionViewMyDeadlinesFaq.binding.getRoot().performClick();
        String tag = DeadlinesFaqSheet.FACTORY.getTag();
        ModernRun.waitFor("questions", () -> run.currentScreen().getParentFragmentManager().findFragmentByTag(tag) != null);
        run.turn();
        ModernRun.waitFor("questions again", () -> run.currentScreen() instanceof MyDeadlinesFragment
                && run.currentScreen().getParentFragmentManager().findFragmentByTag(tag).isResumed());
    }
}
