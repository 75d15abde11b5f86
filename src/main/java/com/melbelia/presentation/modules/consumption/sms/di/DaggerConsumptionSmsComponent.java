/*
 * Implements ConsumptionSmsComponent by wiring a chain of Providers. The Builder collects a
 * ConsumptionSmsModule and an ApplicationComponent. initialize turns them into providers for the
 * view, Navigator, executors, repositories, the three interactors and finally the presenter, and
 * inject and getComsumptionPresenter read from the end of that chain. Small nested providers
 * forward each application-level dependency to the ApplicationComponent on every get. The
 * presenter provider has no cache, so each request for a presenter builds a new one.
 */
package com.melbelia.presentation.modules.consumption.sms.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetCharts_Factory;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle_Factory;
import com.melbelia.domain.interactor.consumption.GetMessages;
import com.melbelia.domain.interactor.consumption.GetMessages_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsFragment;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsFragment_MembersInjector;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsPresenter;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConsumptionSmsComponent implements ConsumptionSmsComponent {
  /**
   * All providers are set once in initialize and only read afterwards.
   */
  private Provider<ConsumptionSmsView> provideViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<ConsumptionRepository> provideConsumptionRepositoryProvider;

  private Provider<GetConsumptionByCycle> getConsumptionByCycleProvider;

  private Provider<GetMessages> getMessagesProvider;

  private Provider<GetCharts> getChartsProvider;

  private Provider<ConsumptionSmsPresenter> providePresenterProvider;

  private MembersInjector<ConsumptionSmsFragment> consumptionSmsFragmentMembersInjector;

  /**
   * Private: instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerConsumptionSmsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each assignment below may only use providers assigned above it; moving one later would hand
    // a null to the factories that take it.
    this.provideViewProvider =
        ConsumptionSmsModule_ProvideViewFactory.create(builder.consumptionSmsModule);
    // The Navigator is made from the context that the application component returns.
    this.getContextProvider = new ContextProvider(builder.applicationComponent);
    this.navigatorProvider = Navigator_Factory.create(getContextProvider);
    // The executor, main-thread and repository providers each wrap the same application component
    // and are shared by all three interactor factories below.
    this.provideThreadExecutorProvider =
        new ThreadExecutorProvider(builder.applicationComponent);
    this.getPostExecutionThreadProvider =
        new MainThreadProvider(builder.applicationComponent);
    this.provideMelbeliaRepositoryProvider =
        new MelbeliaRepositoryProvider(builder.applicationComponent);
    this.provideConsumptionRepositoryProvider =
        new ConsumptionRepositoryProvider(builder.applicationComponent);
    // noOp means no member injection runs on these interactors; each factory gets the executor,
    // main thread and both repository providers instead.
    this.getConsumptionByCycleProvider =
        GetConsumptionByCycle_Factory.create(
            MembersInjectors.<GetConsumptionByCycle>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            provideConsumptionRepositoryProvider);
    this.getMessagesProvider =
        GetMessages_Factory.create(
            MembersInjectors.<GetMessages>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            provideConsumptionRepositoryProvider);
    this.getChartsProvider =
        GetCharts_Factory.create(
            MembersInjectors.<GetCharts>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            provideConsumptionRepositoryProvider);
    // The presenter factory takes the module itself plus the five providers, in the order
    // providePresenter declares its parameters.
    this.providePresenterProvider =
        ConsumptionSmsModule_ProvidePresenterFactory.create(
            builder.consumptionSmsModule,
            provideViewProvider,
            navigatorProvider,
            getConsumptionByCycleProvider,
            getMessagesProvider,
            getChartsProvider);
    // The fragment injector is built last because it depends on the presenter provider.
    this.consumptionSmsFragmentMembersInjector =
        ConsumptionSmsFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ConsumptionSmsFragment consumptionSmsFragment) {
    // Delegates to the injector built from the presenter provider.
    consumptionSmsFragmentMembersInjector.injectMembers(consumptionSmsFragment);
  }

  @Override
  public ConsumptionSmsPresenter getComsumptionPresenter() {
    // Builds a new presenter on every call, distinct from any other instance this component has
    // handed out.
    return providePresenterProvider.get();
  }

  /**
   * Both consumptionSmsModule and applicationComponent must be set before build; the setters
   * reject null at once via checkNotNull.
   */
  public static final class Builder {
    private ConsumptionSmsModule consumptionSmsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ConsumptionSmsComponent build() {
      // Missing inputs fail here with the canonical class name of what was not set, rather than
      // later inside a provider.
      if (consumptionSmsModule == null) {
        throw new IllegalStateException(ConsumptionSmsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConsumptionSmsComponent(this);
    }

    public Builder consumptionSmsModule(ConsumptionSmsModule consumptionSmsModule) {
      this.consumptionSmsModule = Preconditions.checkNotNull(consumptionSmsModule);
      return this;
    }

    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each nested provider below holds the application component and asks it again on every get,
   * with no caching. A null answer throws NullPointerException with the message shown.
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
   * The post-execution thread from the application component is exposed here as the MainThread
   * dependency.
   */
  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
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
   * Same forwarding pattern: this provider and the next supply the two repositories that every
   * interactor factory receives.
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

  private static class ConsumptionRepositoryProvider
      implements Provider<ConsumptionRepository> {
    private final ApplicationComponent applicationComponent;

    ConsumptionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConsumptionRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideConsumptionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
