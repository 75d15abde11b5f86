/*
 * Persists login credentials, session flags, the current user, the push token and per-widget state
 * in one SharedPreferences instance. Objects are turned into JSON with Gson, and the password into
 * DES ciphertext through CifradoUtil. Reads go straight to the preferences, and writes go through
 * an editor closed with apply(), which updates the in-memory values at once, so later reads in the
 * same call see them. Reading remembered credentials first runs a one-time import from a second
 * preferences file named MELBELIA_PREFERENCES. The remember and fingerprint flags together decide
 * whether credentials survive a logout.
 */
package com.melbelia.data.datasource.melbelia.old.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.data.bean.user.User;
import com.melbelia.data.bean.widget.WidgetData;
import com.melbelia.data.network.simyoapi.api.utils.CifradoUtil;
import com.melbelia.domain.bean.Credentials;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import javax.inject.Inject;

public class SharedPreferencesDataStore implements PreferencesDataSource {

    private static final String TERMS_AND_CONDITIONS = "TermsAndConditions";
    private static final String CREDENTIALS_USER = "CredentialsUser";
    private static final String CREDENTIALS_PASS = "CredentialsPass";
    private static final String CREDENTIALS_SAVED = "CredentialsSaved";
    private static final String LOGGED = "CredentialsLogged";
    private static final String DEFAULT_SUBSCRIPTION = "DefaultSubscription";
    private static final String USER = "UserKey";
    private static final String EVER_TRIED_MIGRATION = "everTriedMigration";
    /**
     * Widget keys are prefixes joined to the appWidgetId, so widget 42 uses
     * "Subscription_widget_42", "Configuration_Widget_42" and "Data_widget_42", keeping each
     * widget instance separate.
     */
    private static final String WIDGET_SUBSCRIPTION = "Subscription_widget_";
    private static final String WIDGET_CONFIGURATION = "Configuration_Widget_";
    private static final String WIDGET_DATA = "Data_widget_";
    private static final String PUSH_TOKEN_KEY = "PushTokenKey";
    private static final String FINGERPRINT_USE = "Fingerprint_use";
    private static final String APP_OPEN_AFTER_UPDATE = "AppOpenAfterUpdate";
    private static final String WIDGET_BUNDLE_CONSUMPTIONBYCLYCLE = "ConsumptionByCycleBo_";

    private SharedPreferences sharedPreferences;
    /**
     * Used only to open the preferences file that the migration reads from.
     */
    private Context context;

    @Inject
    public SharedPreferencesDataStore(SharedPreferences sharedPreferences,Context context) {
        this.sharedPreferences = sharedPreferences;
        this.context = context;
    }

    @Override
    public Credentials getSavedCredentialsIfUserRemembered() {
        // Runs before the flags are read. A migrated user, whose remember flag the migration sets,
        // therefore gets credentials back on this very first call.
        tryMigrateFromOldApp();

        boolean usernameRemember = isRememberedUserCredentials();
        boolean useFingerPrint = isFingerprintSelected();
        // Credentials come back when either the remember flag or fingerprint login is on. With
        // both off the caller gets null even if credentials are stored.
        if (usernameRemember || useFingerPrint){
            return this.getSavedCredentials();
        } else {
            return null;
        }
    }

    @Override
    public Credentials getSavedCredentials() {

        CifradoUtil cifradoUtil = new CifradoUtil();

        // The login is stored as plain text and only the password is encrypted, so it is decrypted
        // here with the same key that saveCredentials uses.
        final String login = sharedPreferences.getString(CREDENTIALS_USER, "");
        final String password = cifradoUtil.decryptFromDES(sharedPreferences.getString(CREDENTIALS_PASS, ""), EnvironmentConstants.privateKeyDes);

        return new Credentials(login,password);
    }

    @Override
    public void saveCredentials(String login, String password) {

        CifradoUtil cifradoUtil = new CifradoUtil();
        String passwordCifrado = cifradoUtil.encryptToDES(password, EnvironmentConstants.privateKeyDes);

        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(CREDENTIALS_USER, login);
        edit.putString(CREDENTIALS_PASS, passwordCifrado);
        edit.apply();
    }

    @Override
    public void removeCredentials() {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        // Only the two credential keys are dropped; the remember and fingerprint flags keep their
        // values.
        edit.remove(CREDENTIALS_USER);
        edit.remove(CREDENTIALS_PASS);
        edit.apply();
    }

    @Override
    public boolean isRememberedUserCredentials() {
        return sharedPreferences.getBoolean(CREDENTIALS_SAVED, false);
    }

    @Override
    public void rememberUserCredentials(boolean rememberUsername) {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(CREDENTIALS_SAVED, rememberUsername);
        edit.apply();
    }

    @Override
    public String getDefaultSubscription() {
        // Returns null until a default subscription has been set.
        return sharedPreferences.getString(DEFAULT_SUBSCRIPTION, null);
    }

    @Override
    public void setDefaultSubscription(String phoneNumber) {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(DEFAULT_SUBSCRIPTION, phoneNumber);
        edit.apply();
    }

    @Override
    public boolean isLogged() {
        return sharedPreferences.getBoolean(LOGGED, false);
    }

    @Override
    public void setLogged(boolean isLogged) {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(LOGGED, isLogged);
        edit.apply();

        //Borrada de credenciales al hacer logout
        if (!isRememberedUserCredentials() && !isFingerprintSelected() && !isLogged){
            removeCredentials();
        }
    }

    @Override
    public void setCurrentUser(User value) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // The whole User is stored as one JSON string under a single key, replacing any previous
        // user.
        String user = gson.toJson(value);
        editor.putString(USER, user);
        editor.apply();
    }

    @Override
    public User getCurrentUser() {
        try {
            String user = sharedPreferences.getString(USER, null);
            Gson gson = new Gson();
            // Gson returns null for a missing (null) string, and any parse failure is caught and
            // also yields null, so callers must handle null.
            User currentUser = gson.fromJson(user, User.class);

            return currentUser;


        } catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteCurrentUser() {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(USER);
        edit.apply();
    }

    @Override
    public SubscriptionBo getWidgetSubscription(int appWidgetId) {
        try {
            String subscription = sharedPreferences.getString(WIDGET_SUBSCRIPTION+appWidgetId, null);
            Gson gson = new Gson();
            SubscriptionBo actualSubscription = gson.fromJson(subscription, SubscriptionBo.class);

            return actualSubscription;

        } catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }



    @Override
    public void setWidgetSubscription(int appWidgetId, SubscriptionBo subscription) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // A null subscription clears the widget's key. If serialization throws, the old value
        // stays and the editor is still applied with no change.
        if (subscription != null) {
            try {
                final Gson gson = new Gson();
                final String subscriptionString = gson.toJson(subscription);
                editor.putString(WIDGET_SUBSCRIPTION+appWidgetId, subscriptionString);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            editor.remove(WIDGET_SUBSCRIPTION+appWidgetId);
        }
        editor.apply();
    }

    @Override
    public WidgetData getWidgetData(int appWidgetId) {
        String widget = sharedPreferences.getString(WIDGET_DATA+appWidgetId, null);
        Gson gson = new Gson();
        WidgetData widgetDataPreference = null;
        try {
            widgetDataPreference = gson.fromJson(widget, WidgetData.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return widgetDataPreference;
    }

    @Override
    public void setWidgetData(int appWidgetId, WidgetData data) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // There is no null check here: Gson writes a null WidgetData as the JSON text null, which
        // getWidgetData reads back as null.
        String widget = gson.toJson(data);

        editor.putString(WIDGET_DATA+appWidgetId, widget);
        editor.apply();
    }

    @Override
    public String getPushToken() {
        // The current Firebase token is fetched on every call and becomes the result only when no
        // token has been stored with setPushToken.
        final String token = FirebaseInstanceId.getInstance().getToken();

        return sharedPreferences.getString(PUSH_TOKEN_KEY, token);
    }

    @Override
    public void setPushToken(String pushToken) {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(PUSH_TOKEN_KEY, pushToken);
        edit.apply();
    }

    @Override
    public boolean isFingerprintSelected() {
        return sharedPreferences.getBoolean(FINGERPRINT_USE, false);
    }

    @Override
    public void setFingerprintSelected(boolean value) {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(FINGERPRINT_USE, value);
        edit.apply();
    }

    // Imports the credentials stored by the previous app version, only once
    private void tryMigrateFromOldApp() {
        boolean everTriedMigration = sharedPreferences.getBoolean(EVER_TRIED_MIGRATION, false);
        Log.i("migration", "Check migration");
        if (!everTriedMigration) {
            Log.i("migration", "needed");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The flag is written before anything is read, so the import is tried once per install
            // even if the old file is empty or the import stops partway.
            editor.putBoolean(EVER_TRIED_MIGRATION, true);
            editor.apply();
            // This local variable shadows the field. Reads below come from the old file, while the
            // helper calls further down write to the injected preferences.
            SharedPreferences sharedPreferences = context.getSharedPreferences("MELBELIA_PREFERENCES", Context.MODE_PRIVATE);
            String oldPref_username = sharedPreferences.getString("pref_username", null);
            String oldPref_cryptPassword = sharedPreferences.getString("pref_password", null);

            String oldPref_decryptPassword = new CifradoUtil().decryptFromDES(oldPref_cryptPassword, "LEGACY_DES_KEY_PLACEHOLDER");

            // Only a complete old login, with both user name and password present, is imported. It
            // is stored as a remembered, logged-in session, and setLogged(true) does not trigger
            // the credential wipe.
            if (oldPref_username != null && oldPref_cryptPassword != null) {
                Log.i("migration", "existing data :)");

                rememberUserCredentials(true);
                saveCredentials(oldPref_username, oldPref_decryptPassword);
                setLogged(true);
            }
        }
    }

    @Override
    public boolean getWidgetConfigurationStatus (int appWidgetId) {
        // False for any widget whose configuration status was never set.
        return sharedPreferences.getBoolean(WIDGET_CONFIGURATION+appWidgetId,false);
    }

    @Override
    public void setWidgetConfigurationStatus(boolean value, int appWidgetId) {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(WIDGET_CONFIGURATION+appWidgetId,value);
        edit.apply();
    }

    @Override
    public boolean getIfAppOpenAfterUpdate() {
        // False until setIfAppOpenAfterUpdate(true) has been called.
        return sharedPreferences.getBoolean(APP_OPEN_AFTER_UPDATE,false);
    }

    @Override
    public void setIfAppOpenAfterUpdate(boolean value) {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(APP_OPEN_AFTER_UPDATE,value);
        edit.apply();
    }

    @Override
    public ConsumptionByCycleBo getConsumptionByCycleBoWidget(int appWidgetId) {
        ConsumptionByCycleBo consumptionByCycleBo;
        try{
            String userPref =  sharedPreferences.getString(WIDGET_BUNDLE_CONSUMPTIONBYCLYCLE+appWidgetId,"");
            // Any Gson parse error is caught and turns into null, as in the other JSON getters.
            consumptionByCycleBo = new Gson().fromJson(userPref, ConsumptionByCycleBo.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return consumptionByCycleBo;
    }

    @Override
    public void setConsumptionByCycleBoWidget(ConsumptionByCycleBo consumptionByCycleBo, int appWidgetId) {
        // If serialization throws, the error is logged and nothing is written, because putString
        // and apply are never reached.
        try {
            final SharedPreferences.Editor preferences = sharedPreferences.edit();
            final String userPart = new Gson().toJson(consumptionByCycleBo);
            preferences.putString(WIDGET_BUNDLE_CONSUMPTIONBYCLYCLE + appWidgetId, userPart);
            preferences.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
