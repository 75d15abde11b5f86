/*
 * Adapts HomeModule.providePresenter to the Provider interface. It holds the module and eleven
 * argument providers. On each get it asks every provider for a value, calls the module method with
 * those values in parameter order, and rejects a null result. create is a static entry point that
 * does the same as calling the constructor, and is what the component wiring uses.
 */
package com.melbelia.presentation.modules.home.di;

import android.content.Context;

import com.melbelia.domain.interactor.home.DoLogoutUseCase;
import com.melbelia.domain.interactor.home.GetZippingPopups;
import com.melbelia.domain.interactor.limit.GetConsumptionLimits;
import com.melbelia.domain.interactor.menu.GetMenu;
import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.subscription.SetDefaultSubscription;
import com.melbelia.domain.interactor.widget.SetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;
import com.melbelia.presentation.modules.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps nothing between calls; every get goes back to the module and to all eleven providers.
 */
public final class HomeModule_ProvidePresenterFactory implements Factory<HomePresenter> {
  /**
   * Not checked for null here, so a null module fails only on the first get, with
   * NullPointerException.
   */
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Like the other provider fields, this is final and set once in the constructor; each is matched
   * to a providePresenter parameter by position.
   */
  private final Provider<GetSubscriptions> getSubscriptionsUseCaseProvider;

  private final Provider<SetDefaultSubscription> subscriptionUseCaseProvider;

  private final Provider<GetMenu> getMenuUseCaseProvider;

  private final Provider<DoLogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetZippingPopups> zippingPopupsProvider;

  private final Provider<PendingDeepLinkManager> pendingDeepLinkManagerProvider;

  /**
   * Carries the GetConsumptionLimits provider into the providePresenter parameter of the same
   * type.
   */
  private final Provider<GetConsumptionLimits> checkExpirationUseCaseProvider;

  private final Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  private final Provider<SetIfAppOpenAfterUpdate> setIfAppOpenAfterUpdateProvider;

  /**
   * Stores the references only and calls no provider. The providers' own dependencies therefore
   * need to be usable only by the time get is first called.
   */
  public HomeModule_ProvidePresenterFactory(
      HomeModule module,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetSubscriptions> getSubscriptionsUseCaseProvider,
      Provider<SetDefaultSubscription> subscriptionUseCaseProvider,
      Provider<GetMenu> getMenuUseCaseProvider,
      Provider<DoLogoutUseCase> logoutUseCaseProvider,
      Provider<GetZippingPopups> zippingPopupsProvider,
      Provider<PendingDeepLinkManager> pendingDeepLinkManagerProvider,
      Provider<GetConsumptionLimits> checkExpirationUseCaseProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
      Provider<SetIfAppOpenAfterUpdate> setIfAppOpenAfterUpdateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.getSubscriptionsUseCaseProvider = getSubscriptionsUseCaseProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.getMenuUseCaseProvider = getMenuUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.zippingPopupsProvider = zippingPopupsProvider;
    this.pendingDeepLinkManagerProvider = pendingDeepLinkManagerProvider;
    this.checkExpirationUseCaseProvider = checkExpirationUseCaseProvider;
    this.setWidgetConfigurationStatusProvider = setWidgetConfigurationStatusProvider;
    this.setIfAppOpenAfterUpdateProvider = setIfAppOpenAfterUpdateProvider;
  }

  /**
   * Java evaluates arguments left to right, so contextProvider is asked first and
   * setIfAppOpenAfterUpdateProvider last. If any provider throws, the later ones are not called
   * and no presenter is built. Two get calls produce two separate calls to providePresenter.
   */
  @Override
  public HomePresenter get() {
    // A null return from providePresenter throws NullPointerException with this message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(
            contextProvider.get(),
            navigatorProvider.get(),
            getSubscriptionsUseCaseProvider.get(),
            subscriptionUseCaseProvider.get(),
            getMenuUseCaseProvider.get(),
            logoutUseCaseProvider.get(),
            zippingPopupsProvider.get(),
            pendingDeepLinkManagerProvider.get(),
            checkExpirationUseCaseProvider.get(),
            setWidgetConfigurationStatusProvider.get(),
            setIfAppOpenAfterUpdateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the new factory
   * typed only as Factory<HomePresenter>.
   */
  public static Factory<HomePresenter> create(
      HomeModule module,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetSubscriptions> getSubscriptionsUseCaseProvider,
      Provider<SetDefaultSubscription> subscriptionUseCaseProvider,
      Provider<GetMenu> getMenuUseCaseProvider,
      Provider<DoLogoutUseCase> logoutUseCaseProvider,
      Provider<GetZippingPopups> zippingPopupsProvider,
      Provider<PendingDeepLinkManager> pendingDeepLinkManagerProvider,
      Provider<GetConsumptionLimits> checkExpirationUseCaseProvider,
      Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
      Provider<SetIfAppOpenAfterUpdate> setIfAppOpenAfterUpdateProvider) {
    return new HomeModule_ProvidePresenterFactory(
        module,
        contextProvider,
        navigatorProvider,
        getSubscriptionsUseCaseProvider,
        subscriptionUseCaseProvider,
        getMenuUseCaseProvider,
        logoutUseCaseProvider,
        zippingPopupsProvider,
        pendingDeepLinkManagerProvider,
        checkExpirationUseCaseProvider,
        setWidgetConfigurationStatusProvider,
        setIfAppOpenAfterUpdateProvider);
  }
}
