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
import org.robolectric.android.controller.ActivityController;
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
    private static int widgetIds;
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

    /** Turns the device: the system recreates the activity, and with it the fragments and sheets it shows. */
    public void turn() {
        ActivityController<MainActivity> device = ReflectionHelpers.getField(Shadows.shadowOf(activity), "controller");
        activity = device.recreate().get();
    }

    /** Answers the first start's consent dialog and then refuses the system's permission request, as a user may. */
    public void refusePermissions() {
        waitFor("consent dialog", () -> !dialogTexts().isEmpty());
        clickInDialog(activity.getString(R.string.req_permiso_localizacion_cta));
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

    /**
     * Taps the toolbar's menu icon, as the user opens (or closes) the side menu, and waits until the menu shows (or
     * is gone). The menu opens or closes when the icon's animation ends: Robolectric draws no window, so the icon is
     * drawn here as the screen would draw it (in native graphics mode a software draw runs the animation on the main
     * thread) and the clock runs on to its end.
     */
    public void tapMenuIcon(boolean menuShows) {
        View icon = activity.findViewById(R.id.image_toolbar_menu_drawer);
        icon.performClick();
        icon.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        waitFor("side menu", () -> (destination() == R.id.menu_drawer_fragment) == menuShows);
    }

    /** Opens the side menu, taps its log-out row and confirms in the dialog. */
    public void logOut() {
        tapMenuIcon(true);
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

    /** Taps the view of the dialog on top that shows the given text (the one showing just that text, where there is one). */
    public static void clickInDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).findFirst().orElse(found.get(0)).performClick();
    }

    /** Taps the shown view of the screen (not a dialog) that shows the given text. */
    public void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(View::isShown).findFirst().get().performClick();
    }

    /** The list row (child of a RecyclerView) that shows the given text. */
    public static View row(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    public String visibleTexts() {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    /** The visible texts of a view tree (a widget's view, as the home screen shows it). */
    public static String textsOf(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("\n", out);
    }

    /**
     * Places a widget of the given provider on the home screen as a launcher does: binds a new id, starts the
     * provider's configure screen for it and, where the screen lists the lines, taps the given one. Returns the id.
     */
    public static int placeWidget(Class<? extends android.appwidget.AppWidgetProvider> provider,
            Class<? extends android.app.Activity> configure, String msisdn) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        int id = ++widgetIds;
        Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).bindAppWidgetId(id, new android.content.ComponentName(app, provider));
        android.app.Activity screen = Robolectric.buildActivity(configure,
                new android.content.Intent().putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        if (msisdn == null) return id;
        View root = screen.getWindow().getDecorView();
        waitFor("the lines to choose from", () -> textsOf(root).contains(msisdn));
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, msisdn, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return id;
    }

    /** The SMS and e-mails the stand-in has sent (its outbox, as JSON). */
    public static String outbox() {
        try {
            return new String(new java.net.URL(server().baseUrl() + "outbox").openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The code of the last SMS the stand-in sent (its outbox), or null when none. */
    public static String smsCode() {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(" (\\d{6})\"").matcher(outbox());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** The stand-in's record of the test user (the first customer of its data), as it stands now. */
    public static org.json.JSONObject customer() {
        try {
            return new org.json.JSONArray(server().data("customers")).getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Types a code into the PIN fields of the dialog on top, one digit a field, as the user does (clearing them first). */
    public static void enterPin(String code) {
        ArrayList<View> fields = new ArrayList<>();
        findEditTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fields);
        fields.forEach(f -> ((TextView) f).setText(""));
        for (int i = 0; i < code.length(); i++) ((TextView) fields.get(i)).setText(code.substring(i, i + 1));
    }

    private static void findEditTexts(View v, List<View> out) {
        if (v instanceof android.widget.EditText && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findEditTexts(((ViewGroup) v).getChildAt(i), out);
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
