/*
 * Dagger factory that builds PendingDeepLinkManager instances from a provider of
 * ReportPushNotification.
 */
package com.melbelia.presentation.common.manager;

import com.melbelia.domain.interactor.oblatro.ReportPushNotification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingDeepLinkManager_Factory implements Factory<PendingDeepLinkManager> {
    private final Provider<ReportPushNotification> reportPushNotificationProvider;

    public PendingDeepLinkManager_Factory(Provider<ReportPushNotification> reportPushNotificationProvider) {
        this.reportPushNotificationProvider = reportPushNotificationProvider;
    }

    @Override public PendingDeepLinkManager get() {
        // Each get makes a new manager from the provider's current value. Any sharing of a single
        // instance has to come from scoping outside this class.
        return new PendingDeepLinkManager(reportPushNotificationProvider.get());
    }

    public static Factory<PendingDeepLinkManager> create(Provider<ReportPushNotification> reportPushNotificationProvider) {
        return new PendingDeepLinkManager_Factory(reportPushNotificationProvider);
    }
}
