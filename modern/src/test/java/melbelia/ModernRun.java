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
import org.robolectric.Shadows;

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
        return activity;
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
