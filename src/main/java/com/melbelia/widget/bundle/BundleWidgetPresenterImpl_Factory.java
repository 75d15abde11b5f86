/*
 * Creates a new BundleWidgetPresenterImpl on every get(). It pulls one instance from each of six
 * providers and passes them in the constructor's parameter order. The static create method only
 * wraps the providers in a factory and builds no presenter itself. Whether repeated get() calls
 * share collaborators depends on what each provider returns.
 */
package com.melbelia.widget.bundle;

import com.melbelia.domain.interactor.consumption.GetConsumptionBundles;
import com.melbelia.domain.interactor.widget.GetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleWidgetPresenterImpl_Factory implements Factory<BundleWidgetPresenterImpl> {
  private final Provider<BundleWidgetView> viewProvider;

  private final Provider<GetConsumptionBundles> getConsumptionBundlesProvider;

  private final Provider<GetConsumptionByCycleBoWidget> getConsumptionByCycleBoWidgetProvider;

  private final Provider<SetConsumptionByCycleBoWidget> setConsumptionByCycleBoWidgetProvider;

  private final Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;

  private final Provider<SetWidgetSubscription> setWidgetSubscriptionProvider;

  public BundleWidgetPresenterImpl_Factory(
      Provider<BundleWidgetView> viewProvider,
      Provider<GetConsumptionBundles> getConsumptionBundlesProvider,
      Provider<GetConsumptionByCycleBoWidget> getConsumptionByCycleBoWidgetProvider,
      Provider<SetConsumptionByCycleBoWidget> setConsumptionByCycleBoWidgetProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<SetWidgetSubscription> setWidgetSubscriptionProvider) {
    this.viewProvider = viewProvider;
    this.getConsumptionBundlesProvider = getConsumptionBundlesProvider;
    this.getConsumptionByCycleBoWidgetProvider = getConsumptionByCycleBoWidgetProvider;
    this.setConsumptionByCycleBoWidgetProvider = setConsumptionByCycleBoWidgetProvider;
    this.getWidgetSubscriptionProvider = getWidgetSubscriptionProvider;
    this.setWidgetSubscriptionProvider = setWidgetSubscriptionProvider;
  }

  /**
   * The provider order here must match the presenter constructor. The GetWidgetSubscription
   * provider feeds the fifth parameter, which the presenter stores in both of its
   * subscription-reading fields.
   */
  @Override
  public BundleWidgetPresenterImpl get() {
    return new BundleWidgetPresenterImpl(
        viewProvider.get(),
        getConsumptionBundlesProvider.get(),
        getConsumptionByCycleBoWidgetProvider.get(),
        setConsumptionByCycleBoWidgetProvider.get(),
        getWidgetSubscriptionProvider.get(),
        setWidgetSubscriptionProvider.get());
  }

  public static Factory<BundleWidgetPresenterImpl> create(
      Provider<BundleWidgetView> viewProvider,
      Provider<GetConsumptionBundles> getConsumptionBundlesProvider,
      Provider<GetConsumptionByCycleBoWidget> getConsumptionByCycleBoWidgetProvider,
      Provider<SetConsumptionByCycleBoWidget> setConsumptionByCycleBoWidgetProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<SetWidgetSubscription> setWidgetSubscriptionProvider) {
    return new BundleWidgetPresenterImpl_Factory(
        viewProvider,
        getConsumptionBundlesProvider,
        getConsumptionByCycleBoWidgetProvider,
        setConsumptionByCycleBoWidgetProvider,
        getWidgetSubscriptionProvider,
        setWidgetSubscriptionProvider);
  }
}
