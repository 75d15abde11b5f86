package com.melbelia.presentation.common.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.melbelia.MelbeliaApp;
import com.melbelia.domain.interactor.push.SetPushToken;
import com.melbelia.presentation.di.components.DaggerInteractorsComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;

import javax.inject.Inject;

/**
 * Receives InstanceID token refreshes and forwards each new token to SetPushToken.
 */
public class MelbeliaFirebaseIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MelbeliaFirebaseIDService";

    @Inject
    SetPushToken pushTokenInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run here, before onTokenRefresh. Without it pushTokenInteractor is null
        // and the refresh throws.
        buildObjectGraphAndInject();
    }

    private void buildObjectGraphAndInject() {
        // Builds a new component for each service instance on top of the application component.
        DaggerInteractorsComponent.builder()
                .interactorsModule(new InteractorsModule())
                .applicationComponent(MelbeliaApp.get(getApplicationContext()).component())
                .build()
                .inject(this);
    }

    /**
     * Called if InstanceID token is updated. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token");

        // The token is passed on as is, null included.
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Hands the new token to the push token interactor.
     *
     * @param token The new token.
     */
	private void sendRegistrationToServer(String token) {
        pushTokenInteractor.setPushToken(token);
    }


}
