/*
 * Creates a PendingOrdersPresenterImpl with a view, navigator and GetPendingOrders taken from
 * three providers, then runs the given members injector on it before returning. Nothing is cached:
 * each get() asks every provider again and builds a new presenter. Neither create nor the
 * constructor calls a provider, so dependencies are only produced when get() runs.
 */
package com.melbelia.presentation.modules.pendingorders;

import com.melbelia.domain.interactor.pendingorders.GetPendingOrders;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingOrdersPresenterImpl_Factory implements Factory<PendingOrdersPresenterImpl> {
  private final MembersInjector<PendingOrdersPresenterImpl> pendingOrdersPresenterImplMembersInjector;

  private final Provider<PendingOrdersView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetPendingOrders> pendingOrdersProvider;

  public PendingOrdersPresenterImpl_Factory(
      MembersInjector<PendingOrdersPresenterImpl> pendingOrdersPresenterImplMembersInjector,
      Provider<PendingOrdersView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetPendingOrders> pendingOrdersProvider) {
    this.pendingOrdersPresenterImplMembersInjector = pendingOrdersPresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.pendingOrdersProvider = pendingOrdersProvider;
  }

  /**
   * Arguments are fetched in view, navigator, interactor order, matching the parameter order of
   * the PendingOrdersPresenterImpl constructor.
   */
  @Override
  public PendingOrdersPresenterImpl get() {
    return MembersInjectors.injectMembers(
        pendingOrdersPresenterImplMembersInjector,
        new PendingOrdersPresenterImpl(
            viewProvider.get(), navigatorProvider.get(), pendingOrdersProvider.get()));
  }

  public static Factory<PendingOrdersPresenterImpl> create(
      MembersInjector<PendingOrdersPresenterImpl> pendingOrdersPresenterImplMembersInjector,
      Provider<PendingOrdersView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetPendingOrders> pendingOrdersProvider) {
    return new PendingOrdersPresenterImpl_Factory(
        pendingOrdersPresenterImplMembersInjector,
        viewProvider,
        navigatorProvider,
        pendingOrdersProvider);
  }
}
