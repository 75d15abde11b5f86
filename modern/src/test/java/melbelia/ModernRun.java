package melbelia;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import melbelia.presentation.features.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Runs the modern app under Robolectric against the stand-in server: starts the server, gives its
 * API address to AppConfig through the melbelia.api.url system property (read when Robolectric
 * creates AppApplication from the manifest) and launches MainActivity, as the home screen would.
 * ModernStart (the README's start command) and the tests run the program through it.
 */
public final class ModernRun {
    private static StubServer server;
    public MainActivity activity;

    public static synchronized StubServer server() throws java.io.IOException {
        if (server == null) {
            AndroidKeyStoreStandIn.install();
            server = StubServer.start(0);
            System.setProperty("melbelia.api.url", server.baseUrl() + "modern/");
        }
        return server;
    }

    public MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The window manager tells the window it is shown (its views' window visibility; Lottie plays only then).
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return activity;
    }

    /** Answers the first start's consent dialog and then refuses the system's permission request, as a user may. */
    public void refusePermissions() {
        waitFor("consent dialog", () -> !dialogTexts().isEmpty());
        clickInDialog(activity.getString(R.string.ahora_no));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
    }

    /**
     * Google's messaging service is not on this machine: the token it would hand to the welcome
     * screen's request (MainViewModel.requestFcmToken) is given to the same callback.
     */
    public void handPushToken(String token) {
        ((app.main.MainViewModel) ((melbelia.presentation.features.init.welcome.WelcomeFragment) currentScreen()).getViewModel()).registerFcmToken(token);
    }

    /** Opens the side menu, taps its log-out row and confirms in the dialog. */
    public void logOut() {
        activity.toggleDrawerIcon();
        waitFor("side menu", () -> destination() == R.id.menu_drawer_fragment);
        ((android.view.ViewGroup) currentScreen().requireView().findViewById(R.id.text_view3).getParent()).getChildAt(0).performClick();
        waitFor("log-out dialog", () -> currentScreen().getParentFragmentManager().findFragmentByTag(
                melbelia.presentation.features.menu.LogoutDialogFragment.LogoutDialogFactory.getTag()) != null);
        ((androidx.fragment.app.DialogFragment) currentScreen().getParentFragmentManager().findFragmentByTag(
                melbelia.presentation.features.menu.LogoutDialogFragment.LogoutDialogFactory.getTag())).requireView().findViewById(R.id.primary_button).performClick();
    }

    /** Starts the app with stored credentials and skips the onboarding of the first start: the home screen shows. */
    public ModernRun startAtHome(String user, String password) throws InterruptedException {
        rememberCredentials(user, password);
        launch();
        refusePermissions();
        handPushToken("fcm-" + user);
        waitFor("onboarding", () -> destination() == R.id.knowTheAppFragment);
        currentScreen().requireView().findViewById(R.id.title_text).performClick();
        waitFor("home", () -> destination() == R.id.navigation_home);
        return this;
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen shown in the NavHost. */
    public Fragment currentScreen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_menu_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The id of the navigation graph's destination now shown (R.id.* of res/xml/nav_graph.xml). */
    public int destination() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_menu_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    /** The app's own components (what Hilt would generate), to reach its storage as the app does. */
    public static app.di.AppComponent app() {
        return (app.di.AppComponent) ((app.di.BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Stores credentials as the login screen does when the user asks to be remembered. */
    public static void rememberCredentials(String user, String password) throws InterruptedException {
        app.usecase2.SecureCredentialsUseCaseImpl store = new app.usecase2.SecureCredentialsUseCaseImpl(app().getSecureStorageRepository());
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveCredentials(user, password, c));
    }

    /** The user name the app keeps in its secure storage, or "" when none. */
    public static String storedUser() throws InterruptedException {
        String user = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> app().getSecureStorageRepository().loadString(melbelia.data.repository.SecureStorageRepository.Companion.getSTORED_USER(), c));
        return user == null ? "" : user;
    }

    /** The texts of the dialog on top, or "" when none shows. */
    public static String dialogTexts() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    /** Taps the view of the dialog on top that shows the given text. */
    public static void clickInDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    public String visibleTexts() {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
