package melbelia;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.managements.repairMyPhone.RepairMyPhoneFragment;

/** "Repair my phone" lists the repair contacts; tapping one's address opens it. */
@RunWith(RobolectricTestRunner.class)
public class RepairMyPhoneTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void contactsAndTheirAddress() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "REPARAR_MI_MOVIL", null);
        String name = run.activity.getResources().getStringArray(R.array.repairMyPhone_contact_names)[0];
        String url = run.activity.getResources().getStringArray(R.array.repairMyPhone_contact_urls)[0];
        ModernRun.waitFor("contacts", () -> run.currentScreen() instanceof RepairMyPhoneFragment && run.visibleTexts().contains(name));
        run.tap(url);
        assertEquals(url, Shadows.shadowOf(run.activity).getNextStartedActivity().getDataString());
    }
}
