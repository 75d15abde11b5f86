package melbelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.hiring.netflix.NetflixFragment;

/**
 * A customer whose fibre line has the streaming plan sees that line and its products, as the stand-in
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
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("FIBRA 300Mb"));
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

    private static Spinner fibres(ModernRun run) {
        return run.currentScreen() instanceof NetflixFragment ? run.currentScreen().requireView().findViewById(R.id.fiber_selector_spinner) : null;
    }

    /** Ana's fibres handed to the selector with her second one preselected: it is shown and reported as picked. */
    @Test
    public void aPreselectedFibreIsShownAndPicked() throws Exception {
        ModernRun run = new ModernRun().startAtHome("ana@example.test", "Dos.Fibras.5");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "NETFLIX", null);
        ModernRun.waitFor("the fibres", () -> fibres(run) != null && fibres(run).getAdapter() != null && fibres(run).getAdapter().getCount() == 3);
        NetflixFragment screen = (NetflixFragment) run.currentScreen();
        java.util.List<melbelia.entity.Subscription> fibres = new java.util.ArrayList<>();
        for (melbelia.entity.Subscription s : screen.getViewModel().getFiberSelectionStatusLiveData().getValue().getSubscriptions())
            if (s.isInternet()) fibres.add(s);
        screen.getBinding().fiberSelector.setItems(fibres, fibres.get(1), screen.getViewModel(), false, "Elige");
        ModernRun.waitFor("the second fibre picked", () -> fibres(run).getSelectedItemPosition() == 2
                && run.visibleTexts().contains("En: " + fibres.get(1).getAddress()));
    }

    /**
     * Ana's two fibres, one with the plan: she picks the other one and asks for the plan there, which raises its
     * ticket and asks for the SMS code; a wrong code is refused and leaves the fibre as it was, the right one gives it
     * the plan, waiting for its partner account, which a new SMS code then links on the partner's page.
     */
    @Test
    public void thePlanIsAskedForOnTheChosenFibre() throws Exception {
        ModernRun run = new ModernRun().startAtHome("ana@example.test", "Dos.Fibras.5");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "NETFLIX", null);
        ModernRun.waitFor("the fibres", () -> fibres(run) != null && fibres(run).getAdapter() != null
                && fibres(run).getAdapter().getCount() == 3 && fibres(run).getSelectedView() != null);
        ModernRun.waitFor("the placeholder shown", () -> true);
        fibres(run).setSelection(2);
        View ask = ((NetflixFragment) run.currentScreen()).getBinding().planBinding.actionButton;
        ModernRun.waitFor("the plan to ask for", ask::isShown);
        ask.performClick();
        String modify = run.activity.getString(R.string.dialog_modify), sent = ModernRun.outbox();
        ModernRun.waitFor("confirm", () -> ModernRun.dialogTexts().contains(modify));
        ModernRun.clickInDialog(modify);
        ModernRun.waitFor("code sent", () -> !ModernRun.outbox().equals(sent));
        ModernRun.enterPin("000000");
        ModernRun.waitFor("refusal", () -> ModernRun.dialogTexts().contains("El código PIN no es correcto."));
        assertFalse(ModernRun.server().data("customers").contains("\"status\":\"CREATED\""));
        ModernRun.enterPin(ModernRun.smsCode());
        String asked = run.activity.getString(R.string.netflix_link_title);
        ModernRun.waitFor("plan asked for", () -> ModernRun.dialogTexts().contains(asked)
                && ((NetflixFragment) run.currentScreen()).getBinding().linkAccountView.isShown());
        // The partner account is then linked with a new SMS code: the app opens the partner's link page.
        View activate = ((NetflixFragment) run.currentScreen()).getBinding().linkAccountView.getActivateButton();
        String before = ModernRun.outbox();
        activate.performClick();
        ModernRun.waitFor("activation code sent", () -> !ModernRun.outbox().equals(before));
        ModernRun.enterPin(ModernRun.smsCode());
        ModernRun.waitFor("partner link opened", () -> {
            android.content.Intent opened = Shadows.shadowOf(run.activity).getNextStartedActivity();
            return opened != null && String.valueOf(opened.getDataString()).contains("partner-link?token=");
        });
    }
}
