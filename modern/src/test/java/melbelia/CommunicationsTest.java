package melbelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.personalArea.personalInfo.comunication.ComunicationFragment;

/**
 * The communications screen shows the consent the stand-in holds; unticking it shows what the
 * user gives up, and saving stores the refusal there, shown when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationsTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static CheckBox consent(ModernRun run, boolean accepted) {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "COMUNICACIONES", null);
        ModernRun.waitFor("communications", () -> run.currentScreen() instanceof ComunicationFragment
                && ((CheckBox) run.currentScreen().requireView().findViewById(R.id.check_box_3)).isChecked() == accepted);
        return run.currentScreen().requireView().findViewById(R.id.check_box_3);
    }

    @Test
    public void refusingCommercialCommunicationsIsSaved() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        CheckBox box = consent(run, true);
        View details = run.currentScreen().requireView().findViewById(R.id.label_five_2);
        assertFalse(details.isShown());
        box.performClick();
        assertTrue(details.isShown());
        run.currentScreen().requireView().findViewById(R.id.action_button_4).performClick();
        ModernRun.waitFor("confirmation", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.comunications_modal_title)));
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INICIO", null);
        consent(run, false);
    }
}
