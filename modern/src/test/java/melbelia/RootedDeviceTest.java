package melbelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** On a rooted device, once the remote config (the server's flag) asks for it, the program warns and closes. */
@RunWith(RobolectricTestRunner.class)
public class RootedDeviceTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void rootedDeviceIsWarnedAndTheAppCloses() throws Exception {
        ShadowBuild.setTags("test-keys");
        ModernRun run = new ModernRun();
        run.launch();
        String warning = run.activity.getString(R.string.rooted_device_message);
        ModernRun.waitFor("the warning", () -> ModernRun.dialogTexts().contains(warning));
        ModernRun.clickInDialog(run.activity.getString(R.string.dialog_ok));
        assertTrue(run.activity.isFinishing());
    }

    @Test
    public void deviceNotRootedGetsNoWarning() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        assertFalse(ModernRun.dialogTexts().contains(run.activity.getString(R.string.rooted_device_message)));
        assertFalse(run.activity.isFinishing());
    }
}
