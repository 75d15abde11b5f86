package melbelia;

import static org.junit.Assert.assertEquals;

import android.hardware.biometrics.BiometricManager;

import app.model.LoginMode;
import app.usecase2.SecureCredentialsUseCaseImpl;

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
}
