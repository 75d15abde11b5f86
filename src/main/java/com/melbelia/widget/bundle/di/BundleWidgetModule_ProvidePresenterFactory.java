/*
 * Adapts BundleWidgetModule.providePresenter to Dagger's Factory interface. It holds the module
 * and one Provider per argument. Each get call pulls a value from every provider, passes them to
 * the module in a fixed order, and rejects a null result. The static create method is how the
 * component builds an instance.
 */
package com.melbelia.widget.bundle.di;

import com.melbelia.domain.interactor.consumption.GetConsumptionBundles;
import com.melbelia.domain.interactor.widget.GetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.widget.bundle.BundleWidgetPresenter;
import com.melbelia.widget.bundle.BundleWidgetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundleWidgetModule_ProvidePresenterFactory implements Factory<BundleWidgetPresenter> {
  private final BundleWidgetModule module;
  /**
   * None of these providers is called at construction; they are read only inside get, so their
   * values are resolved lazily, once per get call.
   */
  private final Provider<BundleWidgetView> viewProvider;
  private final Provider<GetConsumptionBundles> getConsumptionBundlesProvider;
  private final Provider<GetConsumptionByCycleBoWidget> getConsumptionByCycleBoWidgetProvider;
  private final Provider<SetConsumptionByCycleBoWidget> setConsumptionByCycleBoWidgetProvider;
  private final Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;
  private final Provider<SetWidgetSubscription> setWidgetSubscriptionProvider;

  /**
   * Stores the references without calling anything, so a provider that would fail surfaces only
   * when get runs.
   */
  public BundleWidgetModule_ProvidePresenterFactory(
      BundleWidgetModule module,
      Provider<BundleWidgetView> viewProvider,
      Provider<GetConsumptionBundles> getConsumptionBundlesProvider,
      Provider<GetConsumptionByCycleBoWidget> getConsumptionByCycleBoWidgetProvider,
      Provider<SetConsumptionByCycleBoWidget> setConsumptionByCycleBoWidgetProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<SetWidgetSubscription> setWidgetSubscriptionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getConsumptionBundlesProvider = getConsumptionBundlesProvider;
    this.getConsumptionByCycleBoWidgetProvider = getConsumptionByCycleBoWidgetProvider;
    this.setConsumptionByCycleBoWidgetProvider = setConsumptionByCycleBoWidgetProvider;
    this.getWidgetSubscriptionProvider = getWidgetSubscriptionProvider;
    this.setWidgetSubscriptionProvider = setWidgetSubscriptionProvider;
  }

  @Override
  public BundleWidgetPresenter get() {
    // Arguments are pulled in the order of providePresenter's parameters: view, bundles use case,
    // the get and set cycle-widget interactors, then the get and set subscription interactors. If
    // the module returns null, checkNotNull throws a NullPointerException carrying the given
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), getConsumptionBundlesProvider.get(), getConsumptionByCycleBoWidgetProvider.get(), setConsumptionByCycleBoWidgetProvider.get(), getWidgetSubscriptionProvider.get(), setWidgetSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards straight to the constructor, so each call yields a separate factory over the same
   * module and providers.
   */
  public static Factory<BundleWidgetPresenter> create(BundleWidgetModule module, Provider<BundleWidgetView> viewProvider, Provider<GetConsumptionBundles> getConsumptionBundlesProvider, Provider<GetConsumptionByCycleBoWidget> getConsumptionByCycleBoWidgetProvider, Provider<SetConsumptionByCycleBoWidget> setConsumptionByCycleBoWidgetProvider, Provider<GetWidgetSubscription> getWidgetSubscriptionProvider, Provider<SetWidgetSubscription> setWidgetSubscriptionProvider) {  
    return new BundleWidgetModule_ProvidePresenterFactory(module, viewProvider, getConsumptionBundlesProvider, getConsumptionByCycleBoWidgetProvider, setConsumptionByCycleBoWidgetProvider, getWidgetSubscriptionProvider, setWidgetSubscriptionProvider);
  }
}
