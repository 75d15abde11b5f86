package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.provider.Settings;

import app.model.LoginMode;
import app.ui.binding.LoginFormBinding;
import app.usecase2.SecureCredentialsUseCaseImpl;
import melbelia.presentation.features.init.login.LoginFragment;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** Stored credentials with biometric login on open the prompt on the login screen; a recognised finger logs in. */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void aRecognisedFingerLogsInWithTheStoredCredentials() throws Exception {
        String user = "lucia@example.test", password = "Melbelia.2024";
        ModernRun.rememberCredentials(user, password);
        SecureCredentialsUseCaseImpl store = new SecureCredentialsUseCaseImpl(ModernRun.app().getSecureStorageRepository());
        // As the login screen leaves them after the user turned biometric login on (on a start after the first one's migration).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveLoginWasMigrated(true, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveBiometricsData(user, password, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveLoginMode(LoginMode.BIOMETRICS, c));
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        long sessions = ModernRun.server().sessions(user);

        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertEquals(R.id.homeFragment, run.destination()); // the login screen, before any call
        assertEquals(sessions, ModernRun.server().sessions(user));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ModernRun.waitFor("welcome screen", () -> run.destination() == R.id.loginFragment);
        assertEquals(sessions + 1, ModernRun.server().sessions(user));
    }

    /** No finger enrolled: the login button asks whether to turn fingerprint access on; back opens nothing, "Sí" opens enrollment. */
    @Test
    public void withNoFingerEnrolledYesOpensTheEnrollment() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric's manager answers the authenticator type it is given: nothing enrolled.
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        ModernRun run = new ModernRun();
        LoginFormBinding login = LoginTest.loginScreen(run, new ArrayList<>());
        login.checkboxLoginBiometrics.performClick();
        ModernRun.waitFor("biometric mode", () -> ((LoginFragment) run.currentScreen()).getViewModel().getLoginMode().getValue() == LoginMode.BIOMETRICS);
        String question = app.getString(R.string.unsigned_biometrics_dialog_enroll_confirm);
        login.submitButton.performClick();
        ModernRun.waitFor("the question", () -> ModernRun.dialogTexts().contains(question));
        ShadowDialog.getLatestDialog().onBackPressed();
        ModernRun.waitFor("the question closed", () -> ModernRun.dialogTexts().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
        login.submitButton.performClick();
        ModernRun.waitFor("the question again", () -> ModernRun.dialogTexts().contains(question));
        ModernRun.clickInDialog(app.getString(R.string.Yes));
        assertEquals(Settings.ACTION_BIOMETRIC_ENROLL, shadowOf(app).getNextStartedActivity().getAction());
    }
}
