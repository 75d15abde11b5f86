/*
 * Dagger Factory that builds a BigWidgetPresenterImpl from nine providers, one per constructor
 * parameter. The providers are captured once when the factory is constructed. Each get() call asks
 * every provider for an instance and passes them all to a new presenter, so two calls yield two
 * separate presenters. create is a static shortcut that returns a new factory over the same
 * providers.
 */
package com.melbelia.widget.big;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.GetWidgetData;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetData;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BigWidgetPresenterImpl_Factory implements Factory<BigWidgetPresenterImpl> {
  /**
   * Supplies the view; each field below supplies one interactor, in constructor order.
   */
  private final Provider<BigWidgetView> viewProvider;

  private final Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;

  private final Provider<SetWidgetSubscription> setSubscriptionInteractorProvider;

  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;

  private final Provider<GetWidgetData> getWidgetDataProvider;

  private final Provider<SetWidgetData> setWidgetDataProvider;

  private final Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider;

  private final Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  private final Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider;

  public BigWidgetPresenterImpl_Factory(
      Provider<BigWidgetView> viewProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<SetWidgetSubscription> setSubscriptionInteractorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetWidgetData> getWidgetDataProvider,
      Provider<SetWidgetData> setWidgetDataProvider,
      Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
      Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider) {
    // Only stores the providers; no provider is invoked until get().
    this.viewProvider = viewProvider;
    this.getWidgetSubscriptionProvider = getWidgetSubscriptionProvider;
    this.setSubscriptionInteractorProvider = setSubscriptionInteractorProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
    this.getWidgetDataProvider = getWidgetDataProvider;
    this.setWidgetDataProvider = setWidgetDataProvider;
    this.getWidgetConfigurationStatusProvider = getWidgetConfigurationStatusProvider;
    this.setWidgetConfigurationStatusProvider = setWidgetConfigurationStatusProvider;
    this.getIfAppOpenAfterUpdateProvider = getIfAppOpenAfterUpdateProvider;
  }

  @Override
  public BigWidgetPresenterImpl get() {
    // Whether each interactor is fresh or shared depends on how its provider is bound, but the
    // presenter itself is new on every call; since all nine argument types differ, a wrong order
    // fails to compile instead of miswiring interactors.
    return new BigWidgetPresenterImpl(
        viewProvider.get(),
        getWidgetSubscriptionProvider.get(),
        setSubscriptionInteractorProvider.get(),
        consumptionByCycleProvider.get(),
        getWidgetDataProvider.get(),
        setWidgetDataProvider.get(),
        getWidgetConfigurationStatusProvider.get(),
        setWidgetConfigurationStatusProvider.get(),
        getIfAppOpenAfterUpdateProvider.get());
  }

  /**
   * Adds no behaviour beyond the constructor, and callers see only the Factory interface.
   */
  public static Factory<BigWidgetPresenterImpl> create(
      Provider<BigWidgetView> viewProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<SetWidgetSubscription> setSubscriptionInteractorProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetWidgetData> getWidgetDataProvider,
      Provider<SetWidgetData> setWidgetDataProvider,
      Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
      Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider) {
    return new BigWidgetPresenterImpl_Factory(
        viewProvider,
        getWidgetSubscriptionProvider,
        setSubscriptionInteractorProvider,
        consumptionByCycleProvider,
        getWidgetDataProvider,
        setWidgetDataProvider,
        getWidgetConfigurationStatusProvider,
        setWidgetConfigurationStatusProvider,
        getIfAppOpenAfterUpdateProvider);
  }
}
