/*
 * Adapts InstallmentsModule.providePresenter to a Provider: each get pulls a view, navigator and
 * GetInstallments from the three providers and passes them to the module. create is the static
 * entry point the component uses, and it only stores its arguments.
 */
package com.melbelia.presentation.modules.installments.di;

import com.melbelia.domain.interactor.installments.GetInstallments;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.installments.InstallmentsPresenter;
import com.melbelia.presentation.modules.installments.InstallmentsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallmentsModule_ProvidePresenterFactory
    implements Factory<InstallmentsPresenter> {
  private final InstallmentsModule module;

  private final Provider<InstallmentsView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetInstallments> getInstallmentsProvider;

  public InstallmentsModule_ProvidePresenterFactory(
      InstallmentsModule module,
      Provider<InstallmentsView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetInstallments> getInstallmentsProvider) {
    // Nothing is resolved here; the providers are only queried when get runs.
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.getInstallmentsProvider = getInstallmentsProvider;
  }

  @Override
  public InstallmentsPresenter get() {
    // The arguments are fetched left to right, in the order providePresenter declares them; a null
    // presenter from the module raises NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), navigatorProvider.get(), getInstallmentsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstallmentsPresenter> create(
      InstallmentsModule module,
      Provider<InstallmentsView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetInstallments> getInstallmentsProvider) {
    return new InstallmentsModule_ProvidePresenterFactory(
        module, viewProvider, navigatorProvider, getInstallmentsProvider);
  }
}
