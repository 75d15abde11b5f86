/*
 * Builds the object graph for the home screen. The Builder collects a HomeModule and an
 * ApplicationComponent, the private constructor wires a chain of Provider objects in initialize,
 * and inject passes a HomeActivity to a members injector fed by the presenter provider at the end
 * of that chain. The small nested provider classes adapt ApplicationComponent methods to Provider
 * and reject null results. Use-case factories combine them with the shared executor and
 * main-thread providers. The fields are assigned once, in initialize, and only read after that.
 */
package com.melbelia.presentation.modules.home.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MenuRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.home.DoLogoutUseCase;
import com.melbelia.domain.interactor.home.DoLogoutUseCase_Factory;
import com.melbelia.domain.interactor.home.GetZippingPopups;
import com.melbelia.domain.interactor.home.GetZippingPopups_Factory;
import com.melbelia.domain.interactor.limit.GetConsumptionLimits;
import com.melbelia.domain.interactor.limit.GetConsumptionLimits_Factory;
import com.melbelia.domain.interactor.menu.GetMenu;
import com.melbelia.domain.interactor.menu.GetMenu_Factory;
import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.subscription.GetSubscriptions_Factory;
import com.melbelia.domain.interactor.subscription.SetDefaultSubscription;
import com.melbelia.domain.interactor.subscription.SetDefaultSubscription_Factory;
import com.melbelia.domain.interactor.widget.SetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.SetIfAppOpenAfterUpdate_Factory;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.home.HomeActivity_MembersInjector;
import com.melbelia.presentation.modules.home.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Like every provider field here, this is assigned only in initialize and never replaced; it is
   * passed to the presenter factory as the logout argument.
   */
  private Provider<DoLogoutUseCase> doLogoutUseCaseProvider;

  private Provider<GetConsumptionLimits> getConsumptionLimitsProvider;

  /**
   * The same Context provider is handed to both the Navigator factory and the presenter factory.
   */
  private Provider<Context> getContextProvider;

  private Provider<GetMenu> getMenuProvider;

  private Provider<PendingDeepLinkManager> getPendingDeepLinkManagerProvider;

  /**
   * This main-thread provider is shared by all five use-case factories that also take a thread
   * executor.
   */
  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<PreferenceRepository> getPreferenceRepositoryProvider;

  private Provider<GetSubscriptions> getSubscriptionsProvider;

  private Provider<GetZippingPopups> getZippingPopupsProvider;

  /**
   * inject uses only this field; the other fields are reachable only through the provider chain it
   * was built from.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<Navigator> navigatorProvider;

  private Provider<MenuRepository> provideMenuRepositoryProvider;

  private Provider<HomePresenter> providePresenterProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  /**
   * The general executor, used by the subscription, menu, logout and consumption-limit use cases.
   */
  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  /**
   * This is a second ThreadExecutor from a different ApplicationComponent method; only
   * GetZippingPopups receives it.
   */
  private Provider<ThreadExecutor> provideZippingThreadExecutorProvider;

  private Provider<SetDefaultSubscription> setDefaultSubscriptionProvider;

  private Provider<SetIfAppOpenAfterUpdate> setIfAppOpenAfterUpdateProvider;

  private Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  /**
   * Only Builder.build calls this, and only after it has confirmed the ApplicationComponent is set
   * and the HomeModule is present.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory stores the provider references it is given at
   * creation time, so every provider must be assigned before it is passed on. Passing a field that
   * is still null would store null and fail only later, when get is called. For example, the
   * presenter factory is built after all eleven of its inputs exist.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The leaf providers keep only the component reference and call it on every get, so nothing is
    // read from the ApplicationComponent during initialize.
    this.getContextProvider = new ContextProvider(builder.applicationComponent);

    // Navigator depends only on the Context provider.
    this.navigatorProvider = Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider =
        new ThreadExecutorProvider(builder.applicationComponent);

    this.getPostExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider =
        new MelbeliaRepositoryProvider(builder.applicationComponent);

    this.provideSubscriptionRepositoryProvider =
        new SubscriptionRepositoryProvider(builder.applicationComponent);

    this.getPreferenceRepositoryProvider =
        new PreferenceRepositoryProvider(builder.applicationComponent);

    // noOp means nothing is injected into GetSubscriptions after construction; everything it needs
    // arrives through these constructor providers.
    this.getSubscriptionsProvider =
        GetSubscriptions_Factory.create(
            MembersInjectors.<GetSubscriptions>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            provideSubscriptionRepositoryProvider,
            getPreferenceRepositoryProvider);

    // Needs only the preference repository, with no executor or main thread.
    this.setDefaultSubscriptionProvider =
        SetDefaultSubscription_Factory.create(getPreferenceRepositoryProvider);

    this.provideMenuRepositoryProvider =
        new MenuRepositoryProvider(builder.applicationComponent);

    this.getMenuProvider =
        GetMenu_Factory.create(
            MembersInjectors.<GetMenu>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            provideMenuRepositoryProvider);

    this.doLogoutUseCaseProvider =
        DoLogoutUseCase_Factory.create(
            MembersInjectors.<DoLogoutUseCase>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    // Built just before the zipping-popups factory that is its only consumer.
    this.provideZippingThreadExecutorProvider =
        new ZippingThreadExecutorProvider(builder.applicationComponent);

    this.getZippingPopupsProvider =
        GetZippingPopups_Factory.create(
            MembersInjectors.<GetZippingPopups>noOp(),
            provideZippingThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    this.getPendingDeepLinkManagerProvider =
        new PendingDeepLinkManagerProvider(builder.applicationComponent);

    // Gets the same executor, main thread and repository as the logout use case.
    this.getConsumptionLimitsProvider =
        GetConsumptionLimits_Factory.create(
            MembersInjectors.<GetConsumptionLimits>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    this.setWidgetConfigurationStatusProvider =
        SetWidgetConfigurationStatus_Factory.create(getPreferenceRepositoryProvider);

    this.setIfAppOpenAfterUpdateProvider =
        SetIfAppOpenAfterUpdate_Factory.create(getPreferenceRepositoryProvider);

    // builder.homeModule is never null here, because build fills in a default. The arguments
    // follow the parameter order of HomeModule.providePresenter, and a swap between two providers
    // of the same type would compile without error.
    this.providePresenterProvider =
        HomeModule_ProvidePresenterFactory.create(
            builder.homeModule,
            getContextProvider,
            navigatorProvider,
            getSubscriptionsProvider,
            setDefaultSubscriptionProvider,
            getMenuProvider,
            doLogoutUseCaseProvider,
            getZippingPopupsProvider,
            getPendingDeepLinkManagerProvider,
            getConsumptionLimitsProvider,
            setWidgetConfigurationStatusProvider,
            setIfAppOpenAfterUpdateProvider);

    // Built last because it needs the finished presenter provider.
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(providePresenterProvider);
  }

  /**
   * Each call delegates to the members injector; the HomePresenter the activity receives comes
   * from providePresenterProvider.
   */
  @Override
  public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * A fluent builder. Each setter rejects null immediately, so a missing value can only come from
   * never calling a setter.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * HomeModule is optional and defaults to a new instance; ApplicationComponent is required. For
     * example, builder().build() with no applicationComponent call throws IllegalStateException,
     * with the ApplicationComponent canonical name followed by " must be set".
     */
    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Replaces the default HomeModule; a null argument throws NullPointerException here rather
     * than at build time.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // The argument is only checked for null and then dropped, so calling this has no effect on
      // the built component.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    /**
     * Required before build; storing it again overwrites the earlier value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Like the other nested providers, this holds only the ApplicationComponent and calls it on
   * every get, without caching. Whether the same object comes back each time depends on that
   * component.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // A null Context from the ApplicationComponent fails here with NullPointerException and the
      // given message, instead of reaching Navigator or the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the GetMenu factory.
   */
  private static class MenuRepositoryProvider implements Provider<MenuRepository> {
    private final ApplicationComponent applicationComponent;

    MenuRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MenuRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideMenuRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed directly to the presenter factory, not through any use case.
   */
  private static class PendingDeepLinkManagerProvider implements Provider<PendingDeepLinkManager> {
    private final ApplicationComponent applicationComponent;

    PendingDeepLinkManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PendingDeepLinkManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPendingDeepLinkManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the MainThread that every executor-based use case here receives.
   */
  private static class PostExecutionThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPostExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds GetSubscriptions and all three preference-only use cases.
   */
  private static class PreferenceRepositoryProvider
      implements Provider<PreferenceRepository> {
    private final ApplicationComponent applicationComponent;

    PreferenceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPreferenceRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds every executor-based use case; all five share this one provider instance.
   */
  private static class MelbeliaRepositoryProvider implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    MelbeliaRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideMelbeliaRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the GetSubscriptions factory.
   */
  private static class SubscriptionRepositoryProvider
      implements Provider<SubscriptionRepository> {
    private final ApplicationComponent applicationComponent;

    SubscriptionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideSubscriptionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the value of provideThreadExecutor on each call.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideThreadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shares the ThreadExecutor type with ThreadExecutorProvider but calls
   * provideZippingThreadExecutor, which is why it is a separate class.
   */
  private static class ZippingThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ZippingThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideZippingThreadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
