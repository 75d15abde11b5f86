/*
 * Fills the pendingDeepLinkManager field of a DeepLinkActivity from a Provider held since
 * construction. The component calls injectMembers once the activity exists, and the static method
 * does the same assignment for a given activity and provider. Each call asks the provider again,
 * so the instance that arrives depends on that provider.
 */
package com.melbelia.presentation.modules.deeplink;

import com.melbelia.presentation.common.manager.PendingDeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<PendingDeepLinkManager> pendingDeepLinkManagerProvider;

  public DeepLinkActivity_MembersInjector(
      Provider<PendingDeepLinkManager> pendingDeepLinkManagerProvider) {
    this.pendingDeepLinkManagerProvider = pendingDeepLinkManagerProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<PendingDeepLinkManager> pendingDeepLinkManagerProvider) {
    return new DeepLinkActivity_MembersInjector(pendingDeepLinkManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pendingDeepLinkManager = pendingDeepLinkManagerProvider.get();
  }

  public static void injectPendingDeepLinkManager(
      DeepLinkActivity instance, Provider<PendingDeepLinkManager> pendingDeepLinkManagerProvider) {
    instance.pendingDeepLinkManager = pendingDeepLinkManagerProvider.get();
  }
}
