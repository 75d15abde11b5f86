package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LoginFormBinding;
import melbelia.presentation.features.init.login.LoginFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with user and password on the login screen the program's start leads to. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Starts the program and waits for its login screen (no stored credentials); records the screens shown from then on. */
    static LoginFormBinding loginScreen(ModernRun run, List<Integer> shown) {
        if (run.activity == null) run.launch();
        ModernRun.waitFor("login screen", () -> run.currentScreen() instanceof LoginFragment
                && ((LoginFragment) run.currentScreen()).getViewModel().getLoginMode().getValue() != null);
        NavHostFragment.findNavController(run.currentScreen()).addOnDestinationChangedListener((c, d, a) -> shown.add(d.getId()));
        return ((LoginFragment) run.currentScreen()).getBinding();
    }

    static void type(TextInputLayout field, String text) {
        field.getEditText().setText(text);
    }

    @Test
    public void userAndPasswordLogInAndAreRemembered() throws Exception {
        ModernRun run = new ModernRun();
        List<Integer> shown = new ArrayList<>();
        LoginFormBinding login = loginScreen(run, shown);
        long sessions = ModernRun.server().sessions("lucia@example.test");
        type(login.inputlayoutLoginUser, "lucia@example.test");
        type(login.inputlayoutLoginPassword, "Melbelia.2024");
        login.submitButton.performClick();
        ModernRun.waitFor("welcome screen", () -> shown.contains(R.id.loginFragment));
        assertEquals(sessions + 1, ModernRun.server().sessions("lucia@example.test"));
        assertEquals("lucia@example.test", ModernRun.storedUser());
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        ModernRun run = new ModernRun();
        LoginFormBinding login = loginScreen(run, new ArrayList<>());
        type(login.inputlayoutLoginUser, "lucia@example.test");
        type(login.inputlayoutLoginPassword, "Wrong.2023");
        login.submitButton.performClick();
        ModernRun.waitFor("error dialog", () -> ModernRun.dialogTexts().contains("El usuario o la clave no son correctos."));
        assertEquals(R.id.homeFragment, run.destination());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyCall() throws Exception {
        ModernRun run = new ModernRun();
        LoginFormBinding login = loginScreen(run, new ArrayList<>());
        type(login.inputlayoutLoginUser, "lucia@example.test");
        login.submitButton.performClick();
        String empty = RuntimeEnvironment.getApplication().getString(R.string.unsigned_empty_password);
        ModernRun.waitFor("field error", () -> empty.equals(String.valueOf(login.inputlayoutLoginPassword.getError())));
        assertTrue(ModernRun.dialogTexts().isEmpty());
        assertEquals(R.id.homeFragment, run.destination());
    }
}
