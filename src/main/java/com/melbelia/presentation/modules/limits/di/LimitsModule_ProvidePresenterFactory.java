/*
 * Builds a LimitsPresenter on demand by pulling the view, navigator and both interactors from
 * their providers and passing them to LimitsModule.providePresenter. A null result is rejected.
 */
package com.melbelia.presentation.modules.limits.di;

import com.melbelia.domain.interactor.limit.GetConsumptionLimits;
import com.melbelia.domain.interactor.limit.SetConsumptionLimits;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.limits.LimitsPresenter;
import com.melbelia.presentation.modules.limits.LimitsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsModule_ProvidePresenterFactory implements Factory<LimitsPresenter> {
  private final LimitsModule module;

  private final Provider<LimitsView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetConsumptionLimits> getConsumptionLimitsIntractorProvider;

  private final Provider<SetConsumptionLimits> setConsumptionLimitsIntractorProvider;

  /**
   * Only stores the providers; none is called until get, so dependencies resolve lazily.
   */
  public LimitsModule_ProvidePresenterFactory(
      LimitsModule module,
      Provider<LimitsView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionLimits> getConsumptionLimitsIntractorProvider,
      Provider<SetConsumptionLimits> setConsumptionLimitsIntractorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.getConsumptionLimitsIntractorProvider = getConsumptionLimitsIntractorProvider;
    this.setConsumptionLimitsIntractorProvider = setConsumptionLimitsIntractorProvider;
  }

  /**
   * Each call fetches all four dependencies anew and constructs a new presenter; checkNotNull
   * throws NullPointerException with the message if the module returns null.
   */
  @Override
  public LimitsPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            getConsumptionLimitsIntractorProvider.get(),
            setConsumptionLimitsIntractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used when the component is initialized; it only wraps the constructor.
   */
  public static Factory<LimitsPresenter> create(
      LimitsModule module,
      Provider<LimitsView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionLimits> getConsumptionLimitsIntractorProvider,
      Provider<SetConsumptionLimits> setConsumptionLimitsIntractorProvider) {
    return new LimitsModule_ProvidePresenterFactory(
        module,
        viewProvider,
        navigatorProvider,
        getConsumptionLimitsIntractorProvider,
        setConsumptionLimitsIntractorProvider);
  }
}
