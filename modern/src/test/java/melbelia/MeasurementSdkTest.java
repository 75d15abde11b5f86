package melbelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.zalrobex.weplansdk.WeplanSdk;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** At the first start the user is asked for location and phone access; granting it starts the measurement SDK. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementSdkTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void grantingLocationStartsTheSdk() throws Exception {
        ModernRun.rememberCredentials("lucia@example.test", "Melbelia.2024");
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("consent dialog", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.req_permiso_localizacion)));
        ModernRun.clickInDialog(run.activity.getString(R.string.req_permiso_localizacion_cta));
        ShadowActivity.PermissionsRequest asked = shadowOf(run.activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        run.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        run.handPushToken("fcm-lucia");
        ModernRun.waitFor("onboarding", () -> run.destination() == R.id.knowTheAppFragment);
        assertTrue(WeplanSdk.isEnabled(run.activity));
    }

    @Test
    public void refusingLeavesTheSdkOff() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        assertFalse(WeplanSdk.isEnabled(run.activity));
    }
}
