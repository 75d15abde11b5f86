/*
 * Dagger factory that turns the module's providePresenter method into a Provider. On each get it
 * draws one value from each of five providers, hands them to the module, and checks that the
 * result is not null.
 */
package com.melbelia.presentation.modules.consumption.data.di;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetDataDaily;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataPresenter;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumptionDataModule_ProvidePresenterFactory
    implements Factory<ConsumptionDataPresenter> {
  /**
   * The module instance is kept so providePresenter runs on the same module, which also holds the
   * view.
   */
  private final ConsumptionDataModule module;

  private final Provider<ConsumptionDataView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetConsumptionByCycle> consumptionByCycleInteractorProvider;

  private final Provider<GetDataDaily> dataDailyInteractorProvider;

  private final Provider<GetCharts> graphsInteractorProvider;

  /**
   * Stores the providers without calling them, so nothing is created until get.
   */
  public ConsumptionDataModule_ProvidePresenterFactory(
      ConsumptionDataModule module,
      Provider<ConsumptionDataView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleInteractorProvider,
      Provider<GetDataDaily> dataDailyInteractorProvider,
      Provider<GetCharts> graphsInteractorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.consumptionByCycleInteractorProvider = consumptionByCycleInteractorProvider;
    this.dataDailyInteractorProvider = dataDailyInteractorProvider;
    this.graphsInteractorProvider = graphsInteractorProvider;
  }

  @Override
  public ConsumptionDataPresenter get() {
    // Because providePresenter is not marked @Nullable, a null return becomes a
    // NullPointerException with this message. The provider calls happen in argument order, view
    // first and charts interactor last.
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            consumptionByCycleInteractorProvider.get(),
            dataDailyInteractorProvider.get(),
            graphsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor; argument order must match the fields: module, view,
   * navigator, cycle consumption, daily data, charts.
   */
  public static Factory<ConsumptionDataPresenter> create(
      ConsumptionDataModule module,
      Provider<ConsumptionDataView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleInteractorProvider,
      Provider<GetDataDaily> dataDailyInteractorProvider,
      Provider<GetCharts> graphsInteractorProvider) {
    return new ConsumptionDataModule_ProvidePresenterFactory(
        module,
        viewProvider,
        navigatorProvider,
        consumptionByCycleInteractorProvider,
        dataDailyInteractorProvider,
        graphsInteractorProvider);
  }
}
