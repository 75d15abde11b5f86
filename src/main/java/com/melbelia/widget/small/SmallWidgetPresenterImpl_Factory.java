/*
 * Builds SmallWidgetPresenterImpl for Dagger from eight providers, one for each constructor
 * argument. The providers are stored when the factory is built, and each get() resolves all of
 * them again and returns a new presenter. The static create method is another way to build the
 * factory.
 */
package com.melbelia.widget.small;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.GetWidgetData;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmallWidgetPresenterImpl_Factory implements Factory<SmallWidgetPresenterImpl> {
  /**
   * One final provider field for each constructor parameter of the presenter; none of them is
   * resolved until get() is called.
   */
  private final Provider<SmallWidgetView> viewProvider;

  private final Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;

  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;

  private final Provider<GetWidgetData> getWidgetDataProvider;

  private final Provider<SetWidgetData> setWidgetDataProvider;

  private final Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider;

  private final Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  private final Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so building the factory has no side
   * effects on the interactors or the view.
   */
  public SmallWidgetPresenterImpl_Factory(Provider<SmallWidgetView> viewProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetWidgetData> getWidgetDataProvider,
      Provider<SetWidgetData> setWidgetDataProvider,
      Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
      Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider) {
    this.viewProvider = viewProvider;
    this.getWidgetSubscriptionProvider = getWidgetSubscriptionProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
    this.getWidgetDataProvider = getWidgetDataProvider;
    this.setWidgetDataProvider = setWidgetDataProvider;
    this.getWidgetConfigurationStatusProvider = getWidgetConfigurationStatusProvider;
    this.setWidgetConfigurationStatusProvider = setWidgetConfigurationStatusProvider;
    this.getIfAppOpenAfterUpdateProvider = getIfAppOpenAfterUpdateProvider;
  }

  @Override
  public SmallWidgetPresenterImpl get() {
    // Builds a new presenter on each call and calls every provider's get() every time. Whether the
    // view and the interactors are shared between presenters depends on how those providers are
    // bound. The arguments follow the constructor's order; since all eight types differ, a wrong
    // order would not compile.
    return new SmallWidgetPresenterImpl(
        viewProvider.get(),
        getWidgetSubscriptionProvider.get(),
        consumptionByCycleProvider.get(),
        getWidgetDataProvider.get(),
        setWidgetDataProvider.get(),
        getWidgetConfigurationStatusProvider.get(),
        setWidgetConfigurationStatusProvider.get(),
        getIfAppOpenAfterUpdateProvider.get());
  }

  /**
   * Same result as calling the constructor directly, but typed as Factory, so callers depend only
   * on that interface.
   */
  public static Factory<SmallWidgetPresenterImpl> create(
      Provider<SmallWidgetView> viewProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetWidgetData> getWidgetDataProvider,
      Provider<SetWidgetData> setWidgetDataProvider,
      Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
      Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider) {
    return new SmallWidgetPresenterImpl_Factory(
        viewProvider,
        getWidgetSubscriptionProvider,
        consumptionByCycleProvider,
        getWidgetDataProvider,
        setWidgetDataProvider,
        getWidgetConfigurationStatusProvider,
        setWidgetConfigurationStatusProvider,
        getIfAppOpenAfterUpdateProvider);
  }
}
