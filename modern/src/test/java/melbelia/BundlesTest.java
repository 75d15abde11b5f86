package melbelia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import extrabundle.ExtraBundleFragment;

/**
 * BONOS shows the extra bundles the stand-in offers the prepaid line (each as its category and name,
 * "BONO" + "5GB"); buying one takes it off the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class BundlesTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun atBundles() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "BONOS", null);
        ModernRun.waitFor("extra bundles", () -> run.visibleTexts().contains("BONO100 minutos") && run.visibleTexts().contains("BONO5GB"));
        return run;
    }

    /** Ticks the row of the bundle named, then the screen's activate button. */
    private static void buy(ModernRun run, String... names) {
        for (String name : names) ModernRun.row(run.activity.getWindow().getDecorView(), name).findViewById(R.id.check_box).performClick();
        run.activity.findViewById(R.id.activateBundlesButton).performClick();
    }

    @Test
    public void buyingABundleTakesItOffTheOffer() throws Exception {
        ModernRun run = atBundles();
        buy(run, "BONO1GB");
        ModernRun.waitFor("offer reloaded", () -> !run.visibleTexts().contains("BONO1GB") && run.visibleTexts().contains("BONO5GB"));
    }

    /** Two bundles that cost more than the prepaid balance: the screen gives the stand-in's reason for the refusal. */
    @Test
    public void moreThanTheBalanceIsRefusedWithTheReason() throws Exception {
        ModernRun run = atBundles();
        buy(run, "BONO5GB", "BONO100 minutos");
        ModernRun.waitFor("refusal", () -> ModernRun.dialogTexts().contains("No tienes saldo suficiente"));
    }
}
