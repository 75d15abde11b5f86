package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.mgm.MgmContainerFragment;
import melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendGigasInfoFragment;
import melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendUseGigasFragment;

/**
 * From "use my euros", the data option opens the points-as-data screen; the chosen amount
 * of points becomes data on the chosen line at the stand-in, or is refused when it is over the
 * customer's points.
 */
@RunWith(RobolectricTestRunner.class)
public class UseGigasTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Home, then USAR_MIS_EUROS, then the data section's button: the lines and amounts to choose from. */
    private static InviteAFriendUseGigasFragment atUseGigas(ModernRun run, String user, String password) throws Exception {
        run.startAtHome(user, password);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "USAR_MIS_EUROS", null);
        ModernRun.waitFor("exchange tab", () -> run.currentScreen() instanceof MgmContainerFragment
                && ((MgmContainerFragment) run.currentScreen()).getUseEurosFragment().isResumed()
                && ((MgmContainerFragment) run.currentScreen()).getUseEurosFragment().requireView()
                        .findViewById(R.id.section_bag).findViewById(R.id.button).hasOnClickListeners());
        ((MgmContainerFragment) run.currentScreen()).getUseEurosFragment().requireView()
                .findViewById(R.id.section_bag).findViewById(R.id.button).performClick();
        ModernRun.waitFor("points as data", () -> run.currentScreen() instanceof InviteAFriendUseGigasFragment
                && run.currentScreen().isResumed());
        return (InviteAFriendUseGigasFragment) run.currentScreen();
    }

    /** Checks the group's button that stands for the given value; returns the text it shows. */
    private static String choose(InviteAFriendUseGigasFragment screen, int group, Object value) {
        RadioGroup g = screen.requireView().findViewById(group);
        android.widget.TextView b = g.findViewWithTag(value);
        g.check(b.getId());
        return b.getText().toString();
    }

    @Test
    public void pointsBecomeDataOnTheChosenLine() throws Exception {
        ModernRun run = new ModernRun();
        InviteAFriendUseGigasFragment screen = atUseGigas(run, "lucia@example.test", "Melbelia.2024");
        JSONObject lucia = ModernRun.customer();
        String line = lucia.getJSONArray("lines").getJSONObject(1).getString("msisdn");
        double points = available(lucia);
        int bundles = lucia.getJSONArray("lines").getJSONObject(1).getJSONArray("extraBundles").length();
        choose(screen, R.id.radio_group_lines, line);
        String amount = choose(screen, R.id.radio_group_amounts, 10f);
        screen.requireView().findViewById(R.id.button_use_gigas).performClick();
        String done = run.activity.getString(R.string.mgm_use_gigas_success, amount, line);
        ModernRun.waitFor("exchange done", () -> ModernRun.dialogTexts().contains(done));
        JSONObject after = ModernRun.customer();
        assertEquals(points - 10, available(after), 0.001);
        JSONArray added = after.getJSONArray("lines").getJSONObject(1).getJSONArray("extraBundles");
        assertEquals(bundles + 1, added.length());
    }

    @Test
    public void pointsOverTheBalanceAreRefused() throws Exception {
        ModernRun run = new ModernRun();
        InviteAFriendUseGigasFragment screen = atUseGigas(run, "marcos@example.test", "Fibra.Casa.77");
        screen.requireView().findViewById(R.id.button_use_gigas).performClick();
        ModernRun.waitFor("refusal", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.generic_try_again_label)));
        JSONObject marcos = new JSONArray(ModernRun.server().data("customers")).getJSONObject(1);
        assertEquals(0, marcos.getJSONObject("mgm").getJSONArray("used").length());
        assertTrue(run.visibleTexts(), run.currentScreen() instanceof InviteAFriendUseGigasFragment);
    }

    /** The information sheet, open when the device turns, still leads to the questions. */
    @Test
    public void theInformationLeadsToTheQuestionsAfterATurn() throws Exception {
        ModernRun run = new ModernRun();
        atUseGigas(run, "lucia@example.test", "Melbelia.2024").requireView().findViewById(R.id.imageview_use_gigas_info).performClick();
        String tag = InviteAFriendGigasInfoFragment.Companion.getTAG();
        ModernRun.waitFor("information", () -> run.currentScreen().getParentFragmentManager().findFragmentByTag(tag) != null);
        run.turn();
        ModernRun.waitFor("information again", () -> run.currentScreen() instanceof InviteAFriendUseGigasFragment
                && run.currentScreen().getParentFragmentManager().findFragmentByTag(tag).isResumed());
        android.widget.TextView link = ((InviteAFriendGigasInfoFragment) run.currentScreen().getParentFragmentManager().findFragmentByTag(tag))
                .requireView().findViewById(R.id.textview_dialog_message);
        android.text.Spanned text = (android.text.Spanned) link.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        ModernRun.waitFor("the questions", () -> run.destination() == R.id.webNavigationFragment);
    }

    /** Points received less points used, as the stand-in keeps them. */
    private static double available(JSONObject customer) throws Exception {
        JSONObject mgm = customer.getJSONObject("mgm");
        double t = 0;
        for (String list : new String[] {"received", "used"}) {
            JSONArray rows = mgm.getJSONArray(list);
            for (int i = 0; i < rows.length(); i++) t += (list.equals("used") ? -1 : 1) * rows.getJSONObject(i).getDouble("points");
        }
        return t;
    }
}
