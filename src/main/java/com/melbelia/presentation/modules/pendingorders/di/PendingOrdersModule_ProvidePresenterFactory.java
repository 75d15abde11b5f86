/*
 * Adapts PendingOrdersModule.providePresenter into a Factory. get() fetches the view, navigator
 * and interactor from their providers in that order, passes them to the module and rejects a null
 * result with NullPointerException. The constructor and create only store the module and providers
 * without calling them, so no dependency is produced until get() runs, and each get() returns
 * whatever new presenter the module builds.
 */
package com.melbelia.presentation.modules.pendingorders.di;

import com.melbelia.domain.interactor.pendingorders.GetPendingOrders;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersPresenter;
import com.melbelia.presentation.modules.pendingorders.PendingOrdersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingOrdersModule_ProvidePresenterFactory implements Factory<PendingOrdersPresenter> {
  private final PendingOrdersModule module;

  private final Provider<PendingOrdersView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetPendingOrders> getPendingOrdersProvider;

  public PendingOrdersModule_ProvidePresenterFactory(
      PendingOrdersModule module,
      Provider<PendingOrdersView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetPendingOrders> getPendingOrdersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.getPendingOrdersProvider = getPendingOrdersProvider;
  }

  /**
   * The null check makes a null from providePresenter fail right here, instead of leaving a null
   * presenter for the fragment to trip over later.
   */
  @Override
  public PendingOrdersPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), navigatorProvider.get(), getPendingOrdersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PendingOrdersPresenter> create(
      PendingOrdersModule module,
      Provider<PendingOrdersView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetPendingOrders> getPendingOrdersProvider) {
    return new PendingOrdersModule_ProvidePresenterFactory(
        module, viewProvider, navigatorProvider, getPendingOrdersProvider);
  }
}
