/*
 * Builds ConsumptionSmsPresenterImpl for Dagger injection. get() takes a fresh value from each of
 * the five providers, passes them to the presenter's constructor, and runs the members injector on
 * the new object before returning it, so every call yields a new presenter. create is a static
 * shortcut that wraps the constructor and returns the instance as a Factory.
 */
package com.melbelia.presentation.modules.consumption.sms;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetMessages;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumptionSmsPresenterImpl_Factory implements Factory<ConsumptionSmsPresenterImpl> {
  /**
   * Applies field and method injection to each presenter after it is constructed.
   */
  private final MembersInjector<ConsumptionSmsPresenterImpl> consumptionSmsPresenterImplMembersInjector;
  private final Provider<ConsumptionSmsView> viewProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;
  private final Provider<GetMessages> getMessagesProvider;
  private final Provider<GetCharts> graphsInteractorProvider;

  public ConsumptionSmsPresenterImpl_Factory(
      MembersInjector<ConsumptionSmsPresenterImpl> consumptionSmsPresenterImplMembersInjector,
      Provider<ConsumptionSmsView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetMessages> getMessagesProvider,
      Provider<GetCharts> graphsInteractorProvider) {
    this.consumptionSmsPresenterImplMembersInjector = consumptionSmsPresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
    this.getMessagesProvider = getMessagesProvider;
    this.graphsInteractorProvider = graphsInteractorProvider;
  }

  @Override
  public ConsumptionSmsPresenterImpl get() {
    return MembersInjectors.injectMembers(
        consumptionSmsPresenterImplMembersInjector, new ConsumptionSmsPresenterImpl(viewProvider.get(), navigatorProvider.get(), consumptionByCycleProvider.get(), getMessagesProvider.get(), graphsInteractorProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<ConsumptionSmsPresenterImpl> create(
      MembersInjector<ConsumptionSmsPresenterImpl> consumptionSmsPresenterImplMembersInjector,
      Provider<ConsumptionSmsView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetMessages> getMessagesProvider,
      Provider<GetCharts> graphsInteractorProvider) {
    return new ConsumptionSmsPresenterImpl_Factory(consumptionSmsPresenterImplMembersInjector, viewProvider, navigatorProvider, consumptionByCycleProvider, getMessagesProvider, graphsInteractorProvider);
  }
}
