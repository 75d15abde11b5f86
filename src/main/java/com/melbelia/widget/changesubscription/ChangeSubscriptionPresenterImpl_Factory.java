/*
 * Builds a ChangeSubscriptionPresenterImpl for dependency injection. get() pulls one instance from
 * each of six providers, passes them in constructor order to a new presenter, then runs the
 * members injector on it before returning it. create() is a static shortcut to the constructor.
 * Each get() call yields a new presenter; whether the view and interactors are shared depends on
 * what the providers return.
 */
package com.melbelia.widget.changesubscription;

import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeSubscriptionPresenterImpl_Factory implements Factory<ChangeSubscriptionPresenterImpl> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter and its
   * superclasses.
   */
  private final MembersInjector<ChangeSubscriptionPresenterImpl> changeSubscriptionPresenterImplMembersInjector;
  /**
   * One provider per constructor parameter of the presenter, each queried again on every get().
   */
  private final Provider<ChangeSubscriptionView> viewProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GetSubscriptions> subscriptionsUseCaseProvider;
  private final Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;
  private final Provider<SetWidgetSubscription> setWidgetSubscriptionProvider;
  private final Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  public ChangeSubscriptionPresenterImpl_Factory(MembersInjector<ChangeSubscriptionPresenterImpl> changeSubscriptionPresenterImplMembersInjector, Provider<ChangeSubscriptionView> viewProvider, Provider<Navigator> navigatorProvider, Provider<GetSubscriptions> subscriptionsUseCaseProvider, Provider<GetWidgetSubscription> getWidgetSubscriptionProvider, Provider<SetWidgetSubscription> setWidgetSubscriptionProvider, Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider) {
    this.changeSubscriptionPresenterImplMembersInjector = changeSubscriptionPresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.getWidgetSubscriptionProvider = getWidgetSubscriptionProvider;
    this.setWidgetSubscriptionProvider = setWidgetSubscriptionProvider;
    this.setWidgetConfigurationStatusProvider = setWidgetConfigurationStatusProvider;
  }

  @Override
  public ChangeSubscriptionPresenterImpl get() {
    // Arguments follow the presenter constructor's order. MembersInjectors.injectMembers returns
    // the same instance once it has injected into it.
    return MembersInjectors.injectMembers(changeSubscriptionPresenterImplMembersInjector, new ChangeSubscriptionPresenterImpl(viewProvider.get(), navigatorProvider.get(), subscriptionsUseCaseProvider.get(), getWidgetSubscriptionProvider.get(), setWidgetSubscriptionProvider.get(), setWidgetConfigurationStatusProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<ChangeSubscriptionPresenterImpl> create(MembersInjector<ChangeSubscriptionPresenterImpl> changeSubscriptionPresenterImplMembersInjector, Provider<ChangeSubscriptionView> viewProvider, Provider<Navigator> navigatorProvider, Provider<GetSubscriptions> subscriptionsUseCaseProvider, Provider<GetWidgetSubscription> getWidgetSubscriptionProvider, Provider<SetWidgetSubscription> setWidgetSubscriptionProvider, Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider) {
    return new ChangeSubscriptionPresenterImpl_Factory(changeSubscriptionPresenterImplMembersInjector, viewProvider, navigatorProvider, subscriptionsUseCaseProvider, getWidgetSubscriptionProvider, setWidgetSubscriptionProvider, setWidgetConfigurationStatusProvider);
  }
}
