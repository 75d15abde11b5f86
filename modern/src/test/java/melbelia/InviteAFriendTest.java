package melbelia;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.contact.inviteafriend.home.InviteAFriendFragment;
import melbelia.presentation.features.contact.inviteafriend.home.InviteAFriendInfoBottomSheet;
import melbelia.presentation.features.contact.inviteafriend.home.InviteAFriendShareImageFragment;
import melbelia.presentation.features.mgm.MgmContainerFragment;

/**
 * The invite-a-friend home opens on "use my euros" with the balances the stand-in
 * computes from the points received and used; points sent to the piggy bank move between them; an
 * amount over the balance is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteAFriendTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Home, then USAR_MIS_EUROS: the container's exchange tab with the customer's balances. */
    private static View atExchange(ModernRun run) throws Exception {
        run.startAtHome("lucia@example.test", "Melbelia.2024");
        String piggyBank = euros(piggyBank());
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "USAR_MIS_EUROS", null);
        ModernRun.waitFor("exchange tab", () -> run.currentScreen() instanceof MgmContainerFragment
                && ((MgmContainerFragment) run.currentScreen()).getUseEurosFragment().isResumed()
                && run.visibleTexts().contains(piggyBank));
        return ((MgmContainerFragment) run.currentScreen()).getUseEurosFragment().requireView().findViewById(R.id.section_piggy_bank);
    }

    @Test
    public void balancesThenPointsToThePiggyBank() throws Exception {
        ModernRun run = new ModernRun();
        View piggy = atExchange(run);
        double bag = bag(), toPiggy = piggyBank() + 5;
        assertTrue(run.visibleTexts(), run.visibleTexts().contains(euros(bag)));
        ((EditText) piggy.findViewById(R.id.edittext_amount)).setText("5");
        piggy.findViewById(R.id.clear_button).performClick();
        String send = run.activity.getString(R.string.enviar_puntos_confirm_enviar_button);
        ModernRun.waitFor("points sent", () -> ModernRun.dialogTexts().contains(send));
        ModernRun.clickInDialog(send);
        ModernRun.waitFor("balances after the move", () -> run.visibleTexts().contains(euros(bag - 5)) && run.visibleTexts().contains(euros(toPiggy)));
    }

    @Test
    public void theOperationsTabShowsThePointsReceivedAndUsed() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        org.json.JSONObject mgm = ModernRun.customer().getJSONObject("mgm");
        String received = run.activity.getString(R.string.used_points_caption, run.activity.getString(R.string.lblPuntosConseguidos), euros(sum(mgm.getJSONArray("received"))) + "€");
        String used = run.activity.getString(R.string.used_points_caption, run.activity.getString(R.string.lblPuntosAplicados), euros(sum(mgm.getJSONArray("used"))) + "€");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "FUNCIONAMIENTO_Y_SALDO", null);
        ModernRun.waitFor("the points", () -> run.visibleTexts().contains(received) && run.visibleTexts().contains(used));
    }

    @Test
    public void theInviteTabOpensTheInvitationSheet() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INVITA_A_TUS_AMIGOS", null);
        ModernRun.waitFor("invite tab", () -> run.activity.findViewById(R.id.mgm_invite_button) != null);
        run.activity.findViewById(R.id.mgm_invite_button).performClick();
        ModernRun.waitFor("invitation sheet", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.invitar_codigo_title_dialog)));
        run.turn();
        ModernRun.waitFor("the tab again, without the sheet", () -> run.currentScreen() instanceof MgmContainerFragment && ModernRun.dialogTexts().isEmpty());
    }

    /** The stand-in's balances of the test user: points received less used (the bag), and the piggy bank. */
    private static double bag() throws Exception {
        org.json.JSONObject mgm = ModernRun.customer().getJSONObject("mgm");
        return sum(mgm.getJSONArray("received")) - sum(mgm.getJSONArray("used"));
    }

    private static double piggyBank() throws Exception {
        return ModernRun.customer().getJSONObject("mgm").getDouble("piggyBank");
    }

    private static double sum(org.json.JSONArray rows) throws Exception {
        double t = 0;
        for (int i = 0; i < rows.length(); i++) t += rows.getJSONObject(i).getDouble("points");
        return t;
    }

    /** An amount as the screen writes it (decimal comma, no trailing zeros). */
    private static String euros(double amount) {
        return new java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols.getInstance(new java.util.Locale("es", "ES"))).format(amount);
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() throws Exception {
        ModernRun run = new ModernRun();
        View piggy = atExchange(run);
        ((EditText) piggy.findViewById(R.id.edittext_amount)).setText("30");
        piggy.findViewById(R.id.clear_button).performClick();
        ModernRun.waitFor("refusal", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.mgm_exchange_prize_euro_available_error_title)));
    }

    /** The home's information sheet, open when the device turns, still leads to the share image. */
    @Test
    public void theInformationSheetSharesAfterATurn() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavHostFragment.findNavController(run.currentScreen()).navigate(R.id.inviteAFriendHomeFragment);
        ModernRun.waitFor("invite a friend", () -> run.currentScreen() instanceof InviteAFriendFragment);
        run.currentScreen().requireView().findViewById(R.id.logo_view).performClick();
        String tag = InviteAFriendInfoBottomSheet.Companion.getTag();
        ModernRun.waitFor("information", () -> run.currentScreen().getParentFragmentManager().findFragmentByTag(tag) != null);
        run.turn();
        ModernRun.waitFor("information again", () -> run.currentScreen() instanceof InviteAFriendFragment
                && run.currentScreen().getParentFragmentManager().findFragmentByTag(tag).isResumed());
        ((DialogFragment) run.currentScreen().getParentFragmentManager().findFragmentByTag(tag)).requireView().findViewById(R.id.secondary_text).performClick();
        ModernRun.waitFor("share image", () -> run.currentScreen() instanceof InviteAFriendShareImageFragment);
    }
}
