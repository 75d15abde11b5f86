/*
 * Adapts ConsumptionSmsModule.providePresenter to Dagger's Factory interface. It stores the module
 * and one Provider for each of the method's five arguments. Each get call pulls a fresh value from
 * every provider, passes them to the module in declaration order and returns the result. The
 * static create method is how the component builds it.
 */
package com.melbelia.presentation.modules.consumption.sms.di;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetMessages;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsPresenter;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumptionSmsModule_ProvidePresenterFactory
    implements Factory<ConsumptionSmsPresenter> {
  private final ConsumptionSmsModule module;
  /**
   * Provider fields hold lookups, not values; nothing is resolved until get runs.
   */
  private final Provider<ConsumptionSmsView> viewProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;
  private final Provider<GetMessages> getMessagesProvider;
  private final Provider<GetCharts> getChartsProvider;

  public ConsumptionSmsModule_ProvidePresenterFactory(
      ConsumptionSmsModule module,
      Provider<ConsumptionSmsView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetMessages> getMessagesProvider,
      Provider<GetCharts> getChartsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
    this.getMessagesProvider = getMessagesProvider;
    this.getChartsProvider = getChartsProvider;
  }

  @Override
  public ConsumptionSmsPresenter get() {
    // A null presenter from the module is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            consumptionByCycleProvider.get(),
            getMessagesProvider.get(),
            getChartsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but it returns the Factory type so callers depend only on the
   * interface.
   */
  public static Factory<ConsumptionSmsPresenter> create(
      ConsumptionSmsModule module,
      Provider<ConsumptionSmsView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetMessages> getMessagesProvider,
      Provider<GetCharts> getChartsProvider) {
    return new ConsumptionSmsModule_ProvidePresenterFactory(
        module,
        viewProvider,
        navigatorProvider,
        consumptionByCycleProvider,
        getMessagesProvider,
        getChartsProvider);
  }
}
