/*
 * Holds at most one pending push deep link plus a separate pending flag. It reports push-shown and
 * push-opened events through ReportPushNotification, using the link's action stat id.
 */
package com.melbelia.presentation.common.manager;

import android.support.annotation.Nullable;

import com.melbelia.domain.interactor.oblatro.ReportPushNotification;
import com.melbelia.presentation.common.bean.deeplink.DeepLinkDto;

import javax.inject.Inject;

public class PendingDeepLinkManager {

    private final ReportPushNotification reportPushNotification;

    private DeepLinkDto deepLink;
    private boolean hasPendingDeepLink;


    @Inject
    public PendingDeepLinkManager(ReportPushNotification reportPushNotification) {
        this.reportPushNotification = reportPushNotification;
    }

    public void addPendingDeepLink(DeepLinkDto deepLink) {
        this.deepLink = deepLink;
        // Storing a link also reports the notification as shown right away, before anything reads
        // the link.
        this.hasPendingDeepLink = true;
        this.reportPushNotification.reportNotificationShowed(deepLink.getActionStatId(), null);
    }

    @Nullable
    public DeepLinkDto getPendingDeepLink() {
        return this.deepLink;
    }

    public void reportPushOpened(DeepLinkDto deepLinkDto) {
        this.reportPushNotification.reportNotificationAnswered(deepLinkDto.getActionStatId(), null);
    }

    public boolean isHasPendingDeepLink() {
        return hasPendingDeepLink;
    }

    /**
     * The flag and the link are set separately. Clearing the flag still leaves getPendingDeepLink
     * returning the old link until setDeepLink replaces it.
     */
    public void setHasPendingDeepLink(boolean hasPendingDeepLink) {
        this.hasPendingDeepLink = hasPendingDeepLink;
    }

    public void setDeepLink(DeepLinkDto deepLink) {
        this.deepLink = deepLink;
    }
}
