/*
 * Implements the change-subscription component by wiring a chain of providers once, at
 * construction, and using them when an activity is injected. The builder requires the screen
 * module and the application component. Six small adapter providers pass the application
 * component's context, threading and repositories on to the interactor factories, the navigator
 * and finally the presenter factory. The adapters look up their values at request time, not when
 * the component is built.
 */
package com.melbelia.widget.changesubscription.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.subscription.GetSubscriptions_Factory;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription_Factory;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus_Factory;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.widget.changesubscription.ChangeSubscriptionActivity;
import com.melbelia.widget.changesubscription.ChangeSubscriptionActivity_MembersInjector;
import com.melbelia.widget.changesubscription.ChangeSubscriptionPresenter;
import com.melbelia.widget.changesubscription.ChangeSubscriptionView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeSubscriptionComponent implements ChangeSubscriptionComponent {
  private Provider<ChangeSubscriptionView> provideViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<PreferenceRepository> getPreferenceRepositoryProvider;

  private Provider<GetSubscriptions> getSubscriptionsProvider;

  private Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;

  private Provider<SetWidgetSubscription> setWidgetSubscriptionProvider;

  private Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  private Provider<ChangeSubscriptionPresenter> providePresenterProvider;

  private MembersInjector<ChangeSubscriptionActivity> changeSubscriptionActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked both
   * required inputs.
   */
  private DaggerChangeSubscriptionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before any factory that receives it, because factories
   * take these field values as arguments at creation time, and a field still unset would be passed
   * as null. Only providers are created here, not the objects they supply.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ChangeSubscriptionModule_ProvideViewFactory.create(builder.changeSubscriptionModule);

    // The six adapter providers below all wrap the same application component and call it on every
    // get.
    this.getContextProvider = new ContextProvider(builder.applicationComponent);

    this.navigatorProvider = Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);

    this.getPostExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider = new MelbeliaRepositoryProvider(builder.applicationComponent);

    this.provideSubscriptionRepositoryProvider =
        new SubscriptionRepositoryProvider(builder.applicationComponent);

    this.getPreferenceRepositoryProvider = new PreferenceRepositoryProvider(builder.applicationComponent);

    // The subscriptions interactor draws on the executor, the main thread and all three
    // repositories; its members injector is Dagger's no-op kind, so it receives nothing beyond its
    // constructor arguments.
    this.getSubscriptionsProvider =
        GetSubscriptions_Factory.create(
            MembersInjectors.<GetSubscriptions>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            provideSubscriptionRepositoryProvider,
            getPreferenceRepositoryProvider);

    // The three widget interactors each depend only on the preference repository provider, so they
    // work through whatever repository the application component returns.
    this.getWidgetSubscriptionProvider =
            GetWidgetSubscription_Factory.create(getPreferenceRepositoryProvider);

    this.setWidgetSubscriptionProvider =
            SetWidgetSubscription_Factory.create(getPreferenceRepositoryProvider);

    this.setWidgetConfigurationStatusProvider =
            SetWidgetConfigurationStatus_Factory.create(getPreferenceRepositoryProvider);

    // Passes the module the builder received, so the presenter's view is the one given to that
    // module; the providers line up with providePresenter's parameters in order.
    this.providePresenterProvider =
        ChangeSubscriptionModule_ProvidePresenterFactory.create(
            builder.changeSubscriptionModule,
            provideViewProvider,
            navigatorProvider,
            getSubscriptionsProvider,
            getWidgetSubscriptionProvider,
            setWidgetSubscriptionProvider,
            setWidgetConfigurationStatusProvider);

    // Created last because its only input is the finished presenter provider.
    this.changeSubscriptionActivityMembersInjector =
        ChangeSubscriptionActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ChangeSubscriptionActivity changeSubscriptionActivity) {
    // Delegates to the members injector built in initialize; the provider graph is not rebuilt per
    // call.
    changeSubscriptionActivityMembersInjector.injectMembers(changeSubscriptionActivity);
  }

  /**
   * Collects the two required inputs: setters reject null at once and build rejects a missing one,
   * so wiring never starts with either input unset.
   */
  public static final class Builder {
    private ChangeSubscriptionModule changeSubscriptionModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ChangeSubscriptionComponent build() {
      // The module is checked first, so when both inputs are missing the error names the screen
      // module.
      if (changeSubscriptionModule == null) {
        throw new IllegalStateException(
            ChangeSubscriptionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The same builder can be built again, giving a separate component that shares the same
      // module and application component.
      return new DaggerChangeSubscriptionComponent(this);
    }

    public Builder changeSubscriptionModule(ChangeSubscriptionModule changeSubscriptionModule) {
      // A null argument throws here, at call time, rather than at build time; returning this lets
      // calls be chained.
      this.changeSubscriptionModule = Preconditions.checkNotNull(changeSubscriptionModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // Only the null check runs; the value is dropped, so this call never changes what build
      // produces.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same null rule as the module setter; the component stored here backs all six adapter
      // providers.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application component method to a Provider: each get calls it again and fails with
   * the given message if it returns null, and no value is cached here.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape as ContextProvider, for the thread executor passed to the subscriptions
   * interactor.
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
   * Same adapter shape, for the main-thread handle the subscriptions interactor receives as its
   * post-execution thread.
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
   * Same adapter, for a repository that only the subscriptions interactor uses in this graph.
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
   * Same adapter, for the subscription repository, also used only by the subscriptions interactor.
   */
  private static class SubscriptionRepositoryProvider implements Provider<SubscriptionRepository> {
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
   * Same adapter, for the preference repository, the one dependency shared by all four interactors
   * here.
   */
  private static class PreferenceRepositoryProvider implements Provider<PreferenceRepository> {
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
}
