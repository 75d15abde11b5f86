/*
 * Builds ConsumptionTotalPresenterImpl instances. Each get call asks the three providers for the
 * view, navigator and interactor, constructs a new presenter with them and then runs the members
 * injector over it. create is a static shortcut for the constructor and takes the same four
 * arguments.
 */
package com.melbelia.presentation.modules.consumption.total;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumptionTotalPresenterImpl_Factory implements Factory<ConsumptionTotalPresenterImpl> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<ConsumptionTotalPresenterImpl> consumptionTotalPresenterImplMembersInjector;

  private final Provider<ConsumptionTotalView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;

  public ConsumptionTotalPresenterImpl_Factory(
      MembersInjector<ConsumptionTotalPresenterImpl> consumptionTotalPresenterImplMembersInjector,
      Provider<ConsumptionTotalView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider) {
    this.consumptionTotalPresenterImplMembersInjector = consumptionTotalPresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
  }

  @Override
  public ConsumptionTotalPresenterImpl get() {
    // Constructor injection happens first and member injection second; each call returns a new
    // presenter, since this factory keeps no instance.
    return MembersInjectors.injectMembers(
        consumptionTotalPresenterImplMembersInjector,
        new ConsumptionTotalPresenterImpl(
            viewProvider.get(), navigatorProvider.get(), consumptionByCycleProvider.get()));
  }

  public static Factory<ConsumptionTotalPresenterImpl> create(
      MembersInjector<ConsumptionTotalPresenterImpl> consumptionTotalPresenterImplMembersInjector,
      Provider<ConsumptionTotalView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider) {
    return new ConsumptionTotalPresenterImpl_Factory(
        consumptionTotalPresenterImplMembersInjector,
        viewProvider,
        navigatorProvider,
        consumptionByCycleProvider);
  }
}
