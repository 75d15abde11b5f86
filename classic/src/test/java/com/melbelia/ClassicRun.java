package com.melbelia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbelia.presentation.modules.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.melbelia.presentation.di.components.ApplicationComponent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.time.Duration;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.StubServer;

/**
 * Runs the classic app under Robolectric against the stand-in server: starts the server, hands its
 * address and test keys to MelbeliaApp through the melbelia.classic.* system properties (read when
 * Robolectric creates the application), launches SplashActivity and follows the activities it starts.
 */
public final class ClassicRun {
    public static final String USER = "lucia@example.test";
    public static final String PASSWORD = "Melbelia.2024";

    private static StubServer server;
    public Activity current;

    /** Starts the stand-in server once per JVM and points the app's settings at it. */
    public static synchronized StubServer server() throws IOException {
        if (Boolean.getBoolean("classic.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        if (server == null) {
            server = StubServer.start(0);
            Properties keys = new Properties();
            try (InputStream in = StubServer.class.getResourceAsStream("keys.properties")) {
                keys.load(in);
            }
            System.setProperty("melbelia.classic.baseUrl", server.baseUrl() + "classic/");
            System.setProperty("melbelia.classic.oblatroUrl", server.baseUrl() + "oblatro/api/");
            System.setProperty("melbelia.classic.publicKey", keys.getProperty("classicPublicKey"));
            System.setProperty("melbelia.classic.keyDes", keys.getProperty("des"));
            System.setProperty("melbelia.classic.keyHmac", keys.getProperty("hmac"));
            System.setProperty("melbelia.classic.keyUrl", keys.getProperty("urlPrefix"));
        }
        return server;
    }

    /**
     * Sends a request to the classic API with the app's session, as the user's other device would
     * (path relative to classic/, the customer's id in place of {c}).
     */
    public static void callAsTheUser(String method, String path) throws IOException {
        com.melbelia.data.bean.user.User user = MelbeliaApp.get(RuntimeEnvironment.getApplication()).component().getCredentialsDataStore().getCurrentUser();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl() + "classic/"
                + path.replace("{c}", user.getCustomerId()) + (path.contains("?") ? "&" : "?") + "sessionId=" + user.getSessionId()).openConnection();
        c.setRequestMethod(method);
        c.getResponseCode();
    }

    /** Launches the launcher activity, as the home screen would (the user has allowed the contacts). */
    public SplashActivity launch() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        current = c.get();
        return c.get();
    }

    /**
     * Ends a test once the app's worker threads are idle and what they posted has run, so that no answer
     * of this test's calls reaches the main looper of the next one.
     */
    public static void drain() {
        ApplicationComponent component = MelbeliaApp.get(RuntimeEnvironment.getApplication()).component();
        for (Object executor : new Object[] {component.provideThreadExecutor(), component.provideZippingThreadExecutor()}) {
            ThreadPoolExecutor pool;
            try {
                Field field = executor.getClass().getDeclaredField("threadPoolExecutor");
                field.setAccessible(true);
                pool = (ThreadPoolExecutor) field.get(executor);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            waitFor("the app's worker threads", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets the app's worker threads answer) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) layOut(window);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the current activity starts one of the given class, creates it and makes it current. */
    public <T extends Activity> T follow(Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            android.content.Intent next = Shadows.shadowOf(current).peekNextStartedActivity();
            return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
        });
        android.content.Intent intent = Shadows.shadowOf(current).getNextStartedActivity();
        T next = Robolectric.buildActivity(type, intent).setup().get();
        current = next;
        return next;
    }

    /** The texts visible on the current activity, its fragments' dialogs included, one per line. */
    public String visibleTexts() {
        List<String> out = new ArrayList<>();
        layOut(current.getWindow().getDecorView());
        collect(current.getWindow().getDecorView(), out);
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    if (d.isShowing() && d.getWindow() != null) {
                        layOut(d.getWindow().getDecorView());
                        collect(d.getWindow().getDecorView(), out);
                    }
                }
            }
        }
        return String.join("\n", out);
    }

    /**
     * Gives a window the frame it is waiting for: under Robolectric a traversal the window has
     * scheduled is sometimes left pending (its sync barrier then holds back the main looper's other
     * messages), so it is run here, as the display's next frame would.
     */
    static void layOut(View decor) {
        Object root = decor.getParent();
        if (root == null) return;
        try {
            java.lang.reflect.Field scheduled = root.getClass().getDeclaredField("mTraversalScheduled");
            scheduled.setAccessible(true);
            if (scheduled.getBoolean(root)) {
                java.lang.reflect.Method traversal = root.getClass().getDeclaredMethod("doTraversal");
                traversal.setAccessible(true);
                traversal.invoke(root);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts visible in one view tree (a widget, a row). */
    public static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("\n", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText() != null && t.getText().length() > 0) out.add(t.getText().toString());
            else if (t.getHint() != null && t.getHint().length() > 0) out.add("[" + t.getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static <T> T await(String what, Supplier<T> value) {
        Object[] box = new Object[1];
        waitFor(what, () -> (box[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }
}
