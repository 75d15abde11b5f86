/*
 * Turns SmallWidgetModule.providePresenter into a Factory. The constructor stores the module and
 * eight providers. Each get() pulls one value from every provider, in parameter order, and passes
 * them all to the module. create() is the static entry point the component uses when wiring
 * itself, and a null result from the module is rejected with a NullPointerException.
 */
package com.melbelia.widget.small.di;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.GetWidgetData;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetData;
import com.melbelia.widget.small.SmallWidgetPresenter;
import com.melbelia.widget.small.SmallWidgetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no presenter between calls; every get() asks each provider anew.
 */
public final class SmallWidgetModule_ProvidePresenterFactory implements Factory<SmallWidgetPresenter> {
  private final SmallWidgetModule module;

  private final Provider<SmallWidgetView> viewProvider;

  private final Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;

  /**
   * Named differently from the component's getConsumptionByCycleProvider, but create() receives
   * that same provider.
   */
  private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;

  private final Provider<GetWidgetData> getWidgetDataProvider;

  private final Provider<SetWidgetData> setWidgetDataProvider;

  private final Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider;

  private final Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  private final Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider;

  /**
   * Stores the references as given without null checks; a null provider shows up as a
   * NullPointerException on the first get().
   */
  public SmallWidgetModule_ProvidePresenterFactory(
      SmallWidgetModule module,
      Provider<SmallWidgetView> viewProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetWidgetData> getWidgetDataProvider,
      Provider<SetWidgetData> setWidgetDataProvider,
      Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
      Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getWidgetSubscriptionProvider = getWidgetSubscriptionProvider;
    this.consumptionByCycleProvider = consumptionByCycleProvider;
    this.getWidgetDataProvider = getWidgetDataProvider;
    this.setWidgetDataProvider = setWidgetDataProvider;
    this.getWidgetConfigurationStatusProvider = getWidgetConfigurationStatusProvider;
    this.setWidgetConfigurationStatusProvider = setWidgetConfigurationStatusProvider;
    this.getIfAppOpenAfterUpdateProvider = getIfAppOpenAfterUpdateProvider;
  }

  /**
   * Java evaluates arguments left to right, so the view provider is asked first and the
   * update-check provider last. If any provider throws, the later ones are not asked and no
   * presenter is built.
   */
  @Override
  public SmallWidgetPresenter get() {  
    // The module's result must be non-null; a null becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), 
            getWidgetSubscriptionProvider.get(), 
            consumptionByCycleProvider.get(), 
            getWidgetDataProvider.get(), 
            setWidgetDataProvider.get(), 
            getWidgetConfigurationStatusProvider.get(), 
            setWidgetConfigurationStatusProvider.get(), 
            getIfAppOpenAfterUpdateProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmallWidgetPresenter> create(
      SmallWidgetModule module,
      Provider<SmallWidgetView> viewProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<GetConsumptionByCycle> consumptionByCycleProvider,
      Provider<GetWidgetData> getWidgetDataProvider,
      Provider<SetWidgetData> setWidgetDataProvider,
      Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
      Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider) {  
    // Returns the Factory interface type, so callers depend only on Provider behaviour and not on
    // this class.
    return new SmallWidgetModule_ProvidePresenterFactory(
        module, 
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
