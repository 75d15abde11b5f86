/*
 * Builds the object graph that supplies a SmallWidgetPresenter for a small widget view. A caller
 * gives the Builder a SmallWidgetModule and an ApplicationComponent, and build() runs initialize()
 * once to wire every provider. The thread executor, main thread and repositories come from the
 * application component on demand through small Provider adapters. Interactor providers are built
 * on top of those adapters, and the presenter factory combines the view with seven interactors.
 * getPresenter() asks that factory each time, so every call constructs a fresh presenter.
 */
package com.melbelia.widget.small.di;

import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle_Factory;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate_Factory;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus_Factory;
import com.melbelia.domain.interactor.widget.GetWidgetData;
import com.melbelia.domain.interactor.widget.GetWidgetData_Factory;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription_Factory;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus_Factory;
import com.melbelia.domain.interactor.widget.SetWidgetData;
import com.melbelia.domain.interactor.widget.SetWidgetData_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.widget.small.SmallWidgetPresenter;
import com.melbelia.widget.small.SmallWidgetView;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each Provider field is assigned once in initialize() and not reassigned afterwards; all of them
 * draw on the same ApplicationComponent and SmallWidgetModule taken from the Builder.
 */
public final class DaggerSmallWidgetComponent implements SmallWidgetComponent {
  private Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;

  /**
   * Shared by the six widget interactor factories; each get() asks the application component again
   * instead of holding a repository instance.
   */
  private Provider<PreferenceRepository> getPreferenceRepositoryProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<ConsumptionRepository> provideConsumptionRepositoryProvider;

  /**
   * Needs four application-level providers, unlike the other interactors, which take only the
   * preference repository provider.
   */
  private Provider<GetConsumptionByCycle> getConsumptionByCycleProvider;

  private Provider<GetWidgetData> getWidgetDataProvider;

  private Provider<SetWidgetData> setWidgetDataProvider;

  private Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider;

  private Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

  private Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider;

  private Provider<SmallWidgetView> provideViewProvider;

  /**
   * Last link of the chain; getPresenter() reads only this field.
   */
  private Provider<SmallWidgetPresenter> providePresenterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerSmallWidgetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider references it is given when created, so a
   * provider field must be assigned before it is passed on. Otherwise the factory would hold null
   * and fail on its first get(). For that reason the presenter factory is built last.
   */
  private void initialize(final Builder builder) {

    // Backed by the SmallWidgetModule from the Builder, which holds the view passed to its
    // constructor.
    this.provideViewProvider = SmallWidgetModule_ProvideViewFactory.create(builder.smallWidgetModule);

    // Created before the interactor factories that take it; it wraps the application component
    // rather than copying a repository out of it.
    this.getPreferenceRepositoryProvider = new PreferenceRepositoryProvider(builder.applicationComponent);

    this.getWidgetSubscriptionProvider = GetWidgetSubscription_Factory.create(getPreferenceRepositoryProvider);

    this.provideThreadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);

    this.getPostExecutionThreadProvider = new MainThreadProvider(builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider = new MelbeliaRepositoryProvider(builder.applicationComponent);

    this.provideConsumptionRepositoryProvider = new ConsumptionRepositoryProvider(builder.applicationComponent);

    // Passes a no-op members injector, so nothing beyond the four providers is supplied to
    // GetConsumptionByCycle through it.
    this.getConsumptionByCycleProvider = GetConsumptionByCycle_Factory.create(
        MembersInjectors.<GetConsumptionByCycle>noOp(),
        provideThreadExecutorProvider,
        getPostExecutionThreadProvider,
        provideMelbeliaRepositoryProvider,
        provideConsumptionRepositoryProvider);

    this.getWidgetDataProvider = GetWidgetData_Factory.create(getPreferenceRepositoryProvider);

    this.setWidgetDataProvider = SetWidgetData_Factory.create(getPreferenceRepositoryProvider);

    this.getWidgetConfigurationStatusProvider =
        GetWidgetConfigurationStatus_Factory.create(getPreferenceRepositoryProvider);

    this.setWidgetConfigurationStatusProvider =
        SetWidgetConfigurationStatus_Factory.create(getPreferenceRepositoryProvider);

    this.getIfAppOpenAfterUpdateProvider = GetIfAppOpenAfterUpdate_Factory.create(getPreferenceRepositoryProvider);

    // Passes the module, the view provider and the seven interactor providers in the same order in
    // which providePresenter declares its parameters.
    this.providePresenterProvider = SmallWidgetModule_ProvidePresenterFactory.create(
        builder.smallWidgetModule,
        provideViewProvider,
        getWidgetSubscriptionProvider,
        getConsumptionByCycleProvider,
        getWidgetDataProvider,
        setWidgetDataProvider,
        getWidgetConfigurationStatusProvider,
        setWidgetConfigurationStatusProvider,
        getIfAppOpenAfterUpdateProvider);
  }

  @Override
  public void inject(SmallWidgetView smallWidgetView) {
    // Injects nothing into the view: the no-op members injector leaves every field as it was.
    MembersInjectors.<SmallWidgetView>noOp().injectMembers(smallWidgetView);
  }

  @Override
  public SmallWidgetPresenter getPresenter() {
    // Delegates to the presenter factory, which calls SmallWidgetModule.providePresenter on each
    // get(), so two calls yield two distinct presenter objects.
    return providePresenterProvider.get();
  }

  /**
   * Collects the two required inputs; the setters reject null at once, and build() rejects an
   * input that was never set.
   */
  public static final class Builder {
    private SmallWidgetModule smallWidgetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, a builder given only the module throws
     * IllegalStateException with ApplicationComponent's canonical name followed by " must be set".
     */
    public SmallWidgetComponent build() {
      if (smallWidgetModule == null) {
        throw new IllegalStateException(SmallWidgetModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmallWidgetComponent(this);
    }

    public Builder smallWidgetModule(SmallWidgetModule smallWidgetModule) {
      // A null argument throws NullPointerException here rather than later at build().
      this.smallWidgetModule = Preconditions.checkNotNull(smallWidgetModule);
      return this;
    }

    /**
     * @deprecated
     * explicit this dependency is not required, it could be omitted
     */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // The argument is null-checked and then dropped; no field keeps it.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same null rule as the module setter; build() requires this setter to have been called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each of the five adapters below keeps the application component and reads from it on every
   * get(), so whatever lifetime the application component gives its objects carries through here.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      // A null from the application component becomes a NullPointerException with this message at
      // the moment of get(), not when the graph is built.
      return Preconditions.checkNotNull(applicationComponent.provideThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      // Maps the component's getPostExecutionThread() onto the MainThread type that
      // GetConsumptionByCycle's factory takes.
      return Preconditions.checkNotNull(applicationComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MelbeliaRepositoryProvider implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    MelbeliaRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(applicationComponent.provideMelbeliaRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConsumptionRepositoryProvider implements Provider<ConsumptionRepository> {
    private final ApplicationComponent applicationComponent;

    ConsumptionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConsumptionRepository get() {
      return Preconditions.checkNotNull(applicationComponent.provideConsumptionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceRepositoryProvider implements Provider<PreferenceRepository> {
    private final ApplicationComponent applicationComponent;

    PreferenceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceRepository get() {
      // Every widget interactor factory calls through here, so a null preference repository fails
      // each of them the same way.
      return Preconditions.checkNotNull(applicationComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
