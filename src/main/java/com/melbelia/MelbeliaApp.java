package com.melbelia;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.github.ajalt.reprint.core.Reprint;
import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.components.DaggerApplicationComponent;
import com.melbelia.presentation.di.modules.ApplicationModule;

import io.fabric.sdk.android.Fabric;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: builds the root graph every screen, widget and service reads through
 * MelbeliaApp.get(context).component(), and starts fingerprint, fonts and crash reporting.
 */
public class MelbeliaApp extends Application {

    private ApplicationComponent component;

    public static MelbeliaApp get(Context context) {
        return (MelbeliaApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadEnvironment();
        Fabric.with(this, new Crashlytics());
        Reprint.initialize(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_regular))
                .setFontAttrId(R.attr.fontPath)
                .build());
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        component.inject(this);
    }

    public ApplicationComponent component() {
        return component;
    }

    /**
     * The API addresses and keys of the environment the app runs against, from the system
     * properties melbelia.classic.* where they are set; otherwise EnvironmentConstants keeps its own.
     */
    private static void loadEnvironment() {
        EnvironmentConstants.BASE_URL = System.getProperty("melbelia.classic.baseUrl", EnvironmentConstants.BASE_URL);
        EnvironmentConstants.OBLATRO_ENDPOINT = System.getProperty("melbelia.classic.oblatroUrl", EnvironmentConstants.OBLATRO_ENDPOINT);
        EnvironmentConstants.publicKey = System.getProperty("melbelia.classic.publicKey", EnvironmentConstants.publicKey);
        EnvironmentConstants.privateKeyDes = System.getProperty("melbelia.classic.keyDes", EnvironmentConstants.privateKeyDes);
        EnvironmentConstants.privateKeyHmac = System.getProperty("melbelia.classic.keyHmac", EnvironmentConstants.privateKeyHmac);
        EnvironmentConstants.privateKeyUrl = System.getProperty("melbelia.classic.keyUrl", EnvironmentConstants.privateKeyUrl);
    }
}
