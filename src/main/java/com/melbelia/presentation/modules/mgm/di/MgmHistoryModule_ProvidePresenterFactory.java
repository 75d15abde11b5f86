/*
 * Adapts MgmHistoryModule.providePresenter to Dagger's Factory interface by holding the module and
 * the three providers its arguments come from.
 */
package com.melbelia.presentation.modules.mgm.di;

import com.melbelia.domain.interactor.mgm.GetMgmHistory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.mgm.MgmHistoryPresenter;
import com.melbelia.presentation.modules.mgm.MgmHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MgmHistoryModule_ProvidePresenterFactory
    implements Factory<MgmHistoryPresenter> {
  private final MgmHistoryModule module;

  private final Provider<MgmHistoryView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetMgmHistory> getMgmHistoryProvider;

  public MgmHistoryModule_ProvidePresenterFactory(
      MgmHistoryModule module,
      Provider<MgmHistoryView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetMgmHistory> getMgmHistoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.getMgmHistoryProvider = getMgmHistoryProvider;
  }

  /**
   * Asks each provider for a value on every call, so the view, navigator and interactor are
   * resolved anew for each presenter; a null from providePresenter raises NullPointerException
   * with this message.
   */
  @Override
  public MgmHistoryPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), navigatorProvider.get(), getMgmHistoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component's initialize; it only stores its arguments and calls
   * none of the providers, so they are resolved later.
   */
  public static Factory<MgmHistoryPresenter> create(
      MgmHistoryModule module,
      Provider<MgmHistoryView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetMgmHistory> getMgmHistoryProvider) {
    return new MgmHistoryModule_ProvidePresenterFactory(
        module, viewProvider, navigatorProvider, getMgmHistoryProvider);
  }
}
