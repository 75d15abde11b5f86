package melbelia;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.format.NavigationHelperKt;
import app.model.LoginMode;
import app.model.ScreenId;
import app.ui.binding.ConfigEnvironmentBinding;
import app.ui.binding.LoginFormBinding;
import melbelia.presentation.features.init.configenvironment.ConfigEnvironmentFragment;
import melbelia.presentation.features.init.login.LoginFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with the phone number only, once the settings allow it. */
@RunWith(RobolectricTestRunner.class)
public class MsisdnLoginTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Opens the environment settings through the app's routing and waits until they are loaded. */
    static ConfigEnvironmentBinding environmentScreen(ModernRun run) {
        NavigationHelperKt.navigateTo(run.activity, ScreenId.CONFIGURACION_DE_ENTORNOS.getId(), null, null, null);
        ModernRun.waitFor("environment screen", () -> run.currentScreen() instanceof ConfigEnvironmentFragment
                && ((ConfigEnvironmentFragment) run.currentScreen()).getViewModel().getEnvironmentApiUrl().getValue() != null);
        return ((ConfigEnvironmentFragment) run.currentScreen()).getBinding();
    }

    @Test
    public void thePhoneNumberAloneLogsInWhereTheSettingsAllowIt() throws Exception {
        ModernRun run = new ModernRun();
        LoginFormBinding login = LoginTest.loginScreen(run, new ArrayList<>());
        assertEquals(View.GONE, login.checkboxLoginMsisdn.getVisibility());

        ConfigEnvironmentBinding settings = environmentScreen(run);
        settings.switchView.performClick();
        settings.buttonTwo.performClick();
        List<Integer> shown = new ArrayList<>();
        LoginFormBinding login2 = LoginTest.loginScreen(run, shown);
        ModernRun.waitFor("phone number option", () -> login2.checkboxLoginMsisdn.getVisibility() == View.VISIBLE);

        login2.checkboxLoginMsisdn.performClick();
        ModernRun.waitFor("phone number mode", () -> login2.getViewModel().getLoginMode().getValue() == LoginMode.MSISDN
                && login2.inputlayoutLoginPassword.getVisibility() == View.GONE);
        long sessions = ModernRun.server().sessions("600200300");
        LoginTest.type(login2.inputlayoutLoginUser, "600200300");
        login2.submitButton.performClick();
        ModernRun.waitFor("welcome screen", () -> shown.contains(R.id.loginFragment));
        assertEquals(sessions + 1, ModernRun.server().sessions("600200300"));
    }
}
