/*
 * Builds ConsumptionVoicePresenterImpl objects for Dagger. The members injector and the five
 * providers are stored once by the constructor and shared by every later get() call. Each get()
 * asks each provider for a value, passes the values to the presenter constructor in a fixed order,
 * then runs the members injector on the new presenter before returning it. create() is a static
 * entry point that only wraps the constructor.
 */
package com.melbelia.presentation.modules.consumption.voice;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetVoiceCalls;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumptionVoicePresenterImpl_Factory
    implements Factory<ConsumptionVoicePresenterImpl> {
  /**
   * Fills in the presenter's injected fields and methods, so it can only run on a presenter that
   * has already been constructed.
   */
  private final MembersInjector<ConsumptionVoicePresenterImpl>
      consumptionVoicePresenterImplMembersInjector;

  private final Provider<ConsumptionVoiceView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;

  private final Provider<GetVoiceCalls> getVoiceCallsProvider;

  private final Provider<GetCharts> graphsInteractorProvider;

  public ConsumptionVoicePresenterImpl_Factory(
      MembersInjector<ConsumptionVoicePresenterImpl> consumptionVoicePresenterImplMembersInjector,
      Provider<ConsumptionVoiceView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetVoiceCalls> getVoiceCallsProvider,
      Provider<GetCharts> graphsInteractorProvider) {
    this.consumptionVoicePresenterImplMembersInjector = consumptionVoicePresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
    this.getVoiceCallsProvider = getVoiceCallsProvider;
    this.graphsInteractorProvider = graphsInteractorProvider;
  }

  @Override
  public ConsumptionVoicePresenterImpl get() {
    // The five values go to the constructor by position: view, navigator, consumption by cycle,
    // voice calls, then charts. Members injection runs after construction and before the caller
    // gets the presenter.
    return MembersInjectors.injectMembers(
        consumptionVoicePresenterImplMembersInjector,
        new ConsumptionVoicePresenterImpl(
            viewProvider.get(),
            navigatorProvider.get(),
            consumptionByCycleProvider.get(),
            getVoiceCallsProvider.get(),
            graphsInteractorProvider.get()));
  }

  /**
   * Returns a new factory with the same arguments as the constructor, so callers need not name the
   * class.
   */
  public static Factory<ConsumptionVoicePresenterImpl> create(
      MembersInjector<ConsumptionVoicePresenterImpl> consumptionVoicePresenterImplMembersInjector,
      Provider<ConsumptionVoiceView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetVoiceCalls> getVoiceCallsProvider,
      Provider<GetCharts> graphsInteractorProvider) {
    return new ConsumptionVoicePresenterImpl_Factory(
        consumptionVoicePresenterImplMembersInjector,
        viewProvider,
        navigatorProvider,
        consumptionByCycleProvider,
        getVoiceCallsProvider,
        graphsInteractorProvider);
  }
}
