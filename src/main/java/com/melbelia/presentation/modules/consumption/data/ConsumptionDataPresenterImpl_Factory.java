/*
 * Builds a ConsumptionDataPresenterImpl for Dagger by drawing one instance from each of five
 * providers, passing them to the presenter constructor, and then running a members injector over
 * the new object. The providers are only stored at construction and are read when get() is called,
 * so each get() makes a fresh presenter from whatever the providers return at that moment.
 */
package com.melbelia.presentation.modules.consumption.data;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetDataDaily;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumptionDataPresenterImpl_Factory implements Factory<ConsumptionDataPresenterImpl> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs on the
   * finished object.
   */
  private final MembersInjector<ConsumptionDataPresenterImpl>
      consumptionDataPresenterImplMembersInjector;

  private final Provider<ConsumptionDataView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;

  private final Provider<GetDataDaily> getDataDailyProvider;

  private final Provider<GetCharts> graphsInteractorProvider;

  public ConsumptionDataPresenterImpl_Factory(
      MembersInjector<ConsumptionDataPresenterImpl> consumptionDataPresenterImplMembersInjector,
      Provider<ConsumptionDataView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetDataDaily> getDataDailyProvider,
      Provider<GetCharts> graphsInteractorProvider) {
    this.consumptionDataPresenterImplMembersInjector = consumptionDataPresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
    this.getDataDailyProvider = getDataDailyProvider;
    this.graphsInteractorProvider = graphsInteractorProvider;
  }

  /**
   * Provider order must match the presenter constructor: view, navigator, cycle consumption
   * interactor, daily data interactor, then charts interactor. injectMembers hands back the same
   * presenter it was given.
   */
  @Override
  public ConsumptionDataPresenterImpl get() {
    return MembersInjectors.injectMembers(
        consumptionDataPresenterImplMembersInjector,
        new ConsumptionDataPresenterImpl(
            viewProvider.get(),
            navigatorProvider.get(),
            consumptionByCycleProvider.get(),
            getDataDailyProvider.get(),
            graphsInteractorProvider.get()));
  }

  /**
   * Static equivalent of the constructor; callers must pass the six arguments in this same order.
   */
  public static Factory<ConsumptionDataPresenterImpl> create(
      MembersInjector<ConsumptionDataPresenterImpl> consumptionDataPresenterImplMembersInjector,
      Provider<ConsumptionDataView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetDataDaily> getDataDailyProvider,
      Provider<GetCharts> graphsInteractorProvider) {
    return new ConsumptionDataPresenterImpl_Factory(
        consumptionDataPresenterImplMembersInjector,
        viewProvider,
        navigatorProvider,
        consumptionByCycleProvider,
        getDataDailyProvider,
        graphsInteractorProvider);
  }
}
