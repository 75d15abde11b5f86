/*
 * Produces a PendingDeepLinkManager from a ReportPushNotification. Each get fetches the interactor
 * from its provider, passes it to the module's providePendingDeepLinkManager, and rejects a null
 * result. Only the provider path exists here: there is no static method that accepts an interactor
 * the caller already holds.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.domain.interactor.oblatro.ReportPushNotification;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePendingDeepLinkManagerFactory implements Factory<PendingDeepLinkManager> {
  private final ApplicationModule module;

  private final Provider<ReportPushNotification> reportPushNotificationProvider;

  public ApplicationModule_ProvidePendingDeepLinkManagerFactory(ApplicationModule module,
      Provider<ReportPushNotification> reportPushNotificationProvider) {
    this.module = module;
    this.reportPushNotificationProvider = reportPushNotificationProvider;
  }

  @Override
  public PendingDeepLinkManager get() {
    // The interactor provider is consulted on every call. A null manager from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePendingDeepLinkManager(reportPushNotificationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PendingDeepLinkManager> create(ApplicationModule module,
      Provider<ReportPushNotification> reportPushNotificationProvider) {
    return new ApplicationModule_ProvidePendingDeepLinkManagerFactory(module, reportPushNotificationProvider);
  }
}
