package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.esim.SimFragment;
import melbelia.presentation.features.esim.activation.ActivationEsimFragment;
import melbelia.presentation.features.esim.activation.ActivationFragment;
import melbelia.presentation.features.esim.activation.ActivationSimDataFragment;
import melbelia.presentation.features.esim.activation.ActivationSimFragment;

/**
 * The line's new SIM waits for activation on the stand-in, so "My SIM card" offers it; the user
 * types the card's ICCID (the field takes only a well-formed one) and activates it; the SIM card screen
 * then no longer offers activation. An ICCID that is not the line's card is refused by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the refusal first: the activation changes the stand-in
public class SimActivationTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Home, MI_TARJETA_SIM, its activation entry, the physical SIM, then the ICCID form. */
    private static ActivationSimDataFragment iccidForm(ModernRun run) throws Exception {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_TARJETA_SIM", null);
        ModernRun.waitFor("SIM status", () -> run.currentScreen() instanceof SimFragment
                && ((SimFragment) run.currentScreen()).getViewModel().getStatus().getValue() != null);
        run.currentScreen().requireView().findViewById(R.id.panel_one).performClick();
        ModernRun.waitFor("activation", () -> run.currentScreen() instanceof ActivationFragment);
        View sim = run.currentScreen().requireView().findViewById(R.id.sim_button);
        assertTrue(sim.isShown());
        sim.performClick();
        ModernRun.waitFor("physical SIM", () -> run.currentScreen() instanceof ActivationSimFragment);
        ((ActivationSimFragment) run.currentScreen()).getBinding().button.performClick();
        ModernRun.waitFor("ICCID form", () -> run.currentScreen() instanceof ActivationSimDataFragment);
        return (ActivationSimDataFragment) run.currentScreen();
    }

    @Test
    public void step2ActivateTheNewSim() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        ActivationSimDataFragment form = iccidForm(run);
        form.getBinding().inputField.setText("8934 0711");
        assertFalse(form.getBinding().submitButton.isEnabled());
        form.getBinding().inputField.setText("8934071100002002001");
        form.getBinding().submitButton.performClick();
        ModernRun.waitFor("activated", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.activation_sim_success_title)));
        ModernRun.clickInDialog(run.activity.getString(R.string.activation_sim_success_button));
        ModernRun.waitFor("SIM card without activation", () -> run.currentScreen() instanceof SimFragment
                && run.currentScreen().requireView().findViewById(R.id.panel_one).getVisibility() == View.GONE);
    }

    @Test
    public void step1AnotherCardsIccidIsRefused() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        ActivationSimDataFragment form = iccidForm(run);
        form.getBinding().inputField.setText("8934071100002002009");
        form.getBinding().submitButton.performClick();
        ModernRun.waitFor("refused", () -> ModernRun.dialogTexts().contains("El ICC no corresponde a la SIM de esta línea."));
    }

    /** The ICCID warning is open when the device turns: the form comes back without it. */
    @Test
    public void step0ATurnWithTheWarningOpen() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        iccidForm(run).getBinding().iconView.performClick();
        ModernRun.waitFor("the warning", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.activation_sim_warning_title)));
        run.turn();
        ModernRun.waitFor("the form again", () -> run.currentScreen() instanceof ActivationSimDataFragment && ModernRun.dialogTexts().isEmpty());
    }

    /** The eSIM's QR, closed by back, leads once to the activation choice, right after the QR screen. */
    @Test
    public void step0TheQrClosedLeadsOnceToTheActivation() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("ARGS_QR", "LPA:1$stand-in.example.test$0001");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "SIM_ACTIVATION_QR", args);
        ModernRun.waitFor("the QR screen", () -> run.currentScreen() instanceof ActivationEsimFragment);
        run.currentScreen().requireView().findViewById(R.id.cancel_button).performClick();
        ModernRun.waitFor("the QR", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().onBackPressed();
        ModernRun.waitFor("activation", () -> run.currentScreen() instanceof ActivationFragment);
        assertEquals(R.id.managementActivateSimQrFragment, androidx.navigation.fragment.NavHostFragment.findNavController(run.currentScreen())
                .getPreviousBackStackEntry().getDestination().getId());
    }
}
