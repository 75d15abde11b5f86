/*
 * Turns the module's presenter method into a Provider. It keeps the module and one provider per
 * argument, and on each request pulls every argument fresh, hands them to the module and checks
 * the result. Arguments are fetched in parameter order, view first and status setter last, and
 * nothing is stored between requests.
 */
package com.melbelia.widget.changesubscription.di;

import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.widget.changesubscription.ChangeSubscriptionPresenter;
import com.melbelia.widget.changesubscription.ChangeSubscriptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeSubscriptionModule_ProvidePresenterFactory implements Factory<ChangeSubscriptionPresenter> {
  /**
   * The module is held as well as the providers because the presenter method is an instance
   * method.
   */
  private final ChangeSubscriptionModule module;
  private final Provider<ChangeSubscriptionView> viewProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GetSubscriptions> subscriptionsUseCaseProvider;
  private final Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;
  private final Provider<SetWidgetSubscription> setWidgetSubscriptionProvider;
  private final Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  /**
   * Only stores references; no provider is called until get, so the graph can be wired before any
   * dependency exists.
   */
  public ChangeSubscriptionModule_ProvidePresenterFactory(
      ChangeSubscriptionModule module, Provider<ChangeSubscriptionView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetSubscriptions> subscriptionsUseCaseProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<SetWidgetSubscription> setWidgetSubscriptionProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.getWidgetSubscriptionProvider = getWidgetSubscriptionProvider;
    this.setWidgetSubscriptionProvider = setWidgetSubscriptionProvider;
    this.setWidgetConfigurationStatusProvider = setWidgetConfigurationStatusProvider;
  }

  /**
   * Each call yields whatever providePresenter returns, which is a new presenter per call. A null
   * result fails the check with the given message instead of reaching the caller.
   */
  @Override
  public ChangeSubscriptionPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            subscriptionsUseCaseProvider.get(),
            getWidgetSubscriptionProvider.get(),
            setWidgetSubscriptionProvider.get(),
            setWidgetConfigurationStatusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used when wiring the component; it matches the constructor and likewise
   * performs no lookups.
   */
  public static Factory<ChangeSubscriptionPresenter> create(ChangeSubscriptionModule module,
      Provider<ChangeSubscriptionView> viewProvider, Provider<Navigator> navigatorProvider,
      Provider<GetSubscriptions> subscriptionsUseCaseProvider,
      Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
      Provider<SetWidgetSubscription> setWidgetSubscriptionProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider) {
    return new ChangeSubscriptionModule_ProvidePresenterFactory(module, viewProvider, navigatorProvider, subscriptionsUseCaseProvider, getWidgetSubscriptionProvider, setWidgetSubscriptionProvider, setWidgetConfigurationStatusProvider);
  }
}
