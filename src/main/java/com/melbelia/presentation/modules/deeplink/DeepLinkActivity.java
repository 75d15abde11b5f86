package com.melbelia.presentation.modules.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.melbelia.presentation.common.BaseActivity;
import com.melbelia.presentation.common.bean.deeplink.DeepLinkDto;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;
import com.melbelia.presentation.common.utils.DeepLinkUtils;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.deeplink.di.DaggerDeepLinkComponent;
import com.melbelia.presentation.modules.splash.SplashActivity;

import javax.inject.Inject;

/**
 * Opens only to route a deep link and finishes in the same onCreate, so it never stays on screen.
 */
public class DeepLinkActivity extends BaseActivity {

    public static final String ARG_DEEPLINK = "deep_link";
    public static final String DEEPLINK_RECEIVED = "deepLinkReceived";

    @Inject
    PendingDeepLinkManager pendingDeepLinkManager;

    private DeepLinkDto deepLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (hasDeepLink()) {
                manageDeepLink();
            } else {
                // Launched without a valid deep link
                SplashActivity.open(this);
            }
        } catch (IllegalArgumentException exception) {
            // A deep link object could not be created from the received data
        } finally {
            // Runs after both branches and after an exception, so this activity is always closed
            // once routing is done.
            finish();
        }
    }

    /**
     * Injects activity with required dependencies from dagger
     *
     * @param applicationComponent dagger dependency injector for the application scope
     */
    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerDeepLinkComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    /**
     * Checks whether or not there is a DeepLinkDto for this activity
     */
    private boolean hasDeepLink() {
        Intent intent = getIntent();

        return (
                // Has deep link from Uri
                (intent.getData() != null && intent.getData().getHost() != null)

                // OR Has deep link from extras
                || (intent.getExtras() != null && intent.getExtras().containsKey(ARG_DEEPLINK))
        );
    }

    /**
     * Manages pending deep link
     * A deepLinkReceived broadcast is sent with the deep link.
     *
     * If no receiver handles it, the deep link is stored as pending
     * and the Splash screen is opened instead
     */
    private void manageDeepLink() {
        try {
            Intent intent = getIntent();

            if (intent.getData() != null) {
                deepLink = DeepLinkUtils.parseUriToDeepLink(intent.getData());
            }

            // A DeepLinkDto extra (from a push notification) is used when present; other extras
            // leave the link parsed from the Uri.
            if (intent.getExtras() != null && intent.getExtras().containsKey(ARG_DEEPLINK)) {
                deepLink = (DeepLinkDto) intent.getExtras().getParcelable(ARG_DEEPLINK);
            }

            Intent broadcastIntent = new Intent(DEEPLINK_RECEIVED);
            broadcastIntent.putExtra(DeepLinkActivity.ARG_DEEPLINK, deepLink);

            // If no receiver got the broadcast, keep the deep link pending
            if(!LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)) {
                pendingDeepLinkManager.addPendingDeepLink(deepLink);
                SplashActivity.open(this);
            }

        } catch(Exception ex) {
            // Any failure while reading or sending the link is only logged; onCreate still
            // finishes the activity.
            ex.printStackTrace();
        }
    }


    /**
     * Opens deep link activity
     *
     * @param context Calling context
     * @param uri Deep link uri
     */
    public static void open(Context context, String uri) {
        Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.setData(Uri.parse(uri));
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance and removes the activities above
        // it instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);
    }

    @Override
    protected String setScreenName() {
        return null;
    }
}
