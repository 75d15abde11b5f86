// Stand-in for the facade of the third-party network-measurement SDK the modern app embeds (its public API
// is not in the tree and no registry serves it). It measures nothing: it keeps whether the user enabled it,
// tells the app whether it runs in the SDK's own process, and reports start-up to the app's callback.
package com.zalrobex.weplansdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.zalrobex.weplansdk.init.WeplanSdkException;

public final class WeplanSdk {
    /** The SDK's components run in a process of their own, named after the app's with this suffix. */
    static final String PROCESS_SUFFIX = ":weplan";
    private static final String PREFS = "weplan_sdk";
    private static final String ENABLED = "enabled";

    private WeplanSdk() {
    }

    public static Builder withContext(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static void disable(Context context) {
        prefs(context).edit().putBoolean(ENABLED, false).apply();
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(ENABLED, false);
    }

    public static boolean isSdkProcess(Context context) {
        String process = Application.getProcessName();
        return process != null && process.endsWith(PROCESS_SUFFIX);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static final class Builder {
        private final Context context;
        private String clientId;
        private String clientSecret;
        private WeplanSdkCallback callback;

        Builder(Context context) {
            this.context = context;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder listening(WeplanSdkCallback callback) {
            this.callback = callback;
            return this;
        }

        public void enable() {
            if (clientId == null || clientId.isEmpty() || clientSecret == null || clientSecret.isEmpty()) {
                if (callback != null) callback.onSdkError(new WeplanSdkException("Missing client credentials"));
                return;
            }
            prefs(context).edit().putBoolean(ENABLED, true).apply();
            if (callback != null) callback.onSdkInit();
        }
    }
}
