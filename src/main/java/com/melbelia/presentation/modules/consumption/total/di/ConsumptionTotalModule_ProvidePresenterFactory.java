/*
 * Wraps ConsumptionTotalModule.providePresenter as a Factory so the injector can build presenters
 * on demand. It holds the module and one provider per argument. Each get pulls fresh arguments
 * from those providers, calls the module and rejects a null result. create is the static entry
 * point the component uses to build it.
 */
package com.melbelia.presentation.modules.consumption.total.di;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalPresenter;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumptionTotalModule_ProvidePresenterFactory implements Factory<ConsumptionTotalPresenter> {
  private final ConsumptionTotalModule module;
  private final Provider<ConsumptionTotalView> viewProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;
  
  public ConsumptionTotalModule_ProvidePresenterFactory(ConsumptionTotalModule module, 
      Provider<ConsumptionTotalView> viewProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<GetConsumptionByCycle> consumptionByCycleProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
  }
  
  /**
   * Each call asks all three providers again and returns whatever the module builds, so nothing is
   * cached here. A null from the module raises NullPointerException with the message below.
   */
  @Override
  public ConsumptionTotalPresenter get() {  
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), navigatorProvider.get(), consumptionByCycleProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumptionTotalPresenter> create(ConsumptionTotalModule module, 
      Provider<ConsumptionTotalView> viewProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<GetConsumptionByCycle> consumptionByCycleProvider) {
    return new ConsumptionTotalModule_ProvidePresenterFactory(module, viewProvider, navigatorProvider, consumptionByCycleProvider);
  }
}
