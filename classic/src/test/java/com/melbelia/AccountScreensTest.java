package com.melbelia;

import static org.junit.Assert.assertTrue;

import com.melbelia.presentation.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite-a-friend history, device instalments and pending orders, each from its side-menu entry. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ClassicTest {
    @Test
    public void inviteAFriendHistoryShowsTheEurosAndGigas() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.open(home, "MGM");
        ClassicRun.waitFor("history", () -> run.visibleTexts().contains("Mis euros") && run.visibleTexts().contains("Mis gigas"));
    }

    @Test
    public void instalmentsShowTheDeviceAndWhatIsLeftToPay() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run, "marcos@example.test", "Fibra.Casa.77");
        HomeTest.open(home, "PLAZOS");
        ClassicRun.waitFor("instalments", () -> run.visibleTexts().contains("105,57€"));
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("24 meses"));
    }

    @Test
    public void pendingOrdersShowTheOrderInProgress() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run, "marcos@example.test", "Fibra.Casa.77");
        HomeTest.open(home, "ASUNTOS_PENDIENTES");
        ClassicRun.waitFor("pending order", () -> run.visibleTexts().contains("Instalación de fibra"));
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("Línea 910200300"));
    }

    @Test
    public void instalmentsOfACustomerWithoutAnyOfferTheStore() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.open(home, "PLAZOS");
        ClassicRun.waitFor("no instalments", () -> run.visibleTexts().contains("No tienes pagos a plazos."));
    }

}
