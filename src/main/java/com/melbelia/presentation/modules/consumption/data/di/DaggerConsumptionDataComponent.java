/*
 * Wires the consumption data graph for Dagger. Its Builder takes the screen's module and the
 * application component, and initialize then links providers so the application component's
 * context, executors and repositories feed the navigator and three interactors. Those, together
 * with the view, feed the presenter, which is finally injected into the fragment. None of the
 * providers held here are scoped or cached, so every inject or getComsumptionPresenter call
 * reaches providePresenter and builds a new presenter. Application-level values are read lazily
 * through small adapter classes that reject null results.
 */
package com.melbelia.presentation.modules.consumption.data.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetCharts_Factory;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle_Factory;
import com.melbelia.domain.interactor.consumption.GetDataDaily;
import com.melbelia.domain.interactor.consumption.GetDataDaily_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataFragment;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataFragment_MembersInjector;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataPresenter;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConsumptionDataComponent implements ConsumptionDataComponent {
  /**
   * Each field is set once in initialize and never reassigned, so the graph is fixed once
   * construction finishes.
   */
  private Provider<ConsumptionDataView> provideViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<ConsumptionRepository> provideConsumptionRepositoryProvider;

  private Provider<GetConsumptionByCycle> getConsumptionByCycleProvider;

  private Provider<GetDataDaily> getDataDailyProvider;

  private Provider<GetCharts> getChartsProvider;

  private Provider<ConsumptionDataPresenter> providePresenterProvider;

  /**
   * Built from providePresenterProvider, so the fragment's presenter comes from the same binding
   * as getComsumptionPresenter.
   */
  private MembersInjector<ConsumptionDataFragment> consumptionDataFragmentMembersInjector;

  /**
   * Private: instances come only through Builder.build, which has already checked both required
   * inputs.
   */
  private DaggerConsumptionDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps follow dependency order: each provider is created after the providers it receives,
   * and the fields it reads must already be set at that point.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ConsumptionDataModule_ProvideViewFactory.create(builder.consumptionDataModule);

    // These five adapters keep only the application component; nothing is fetched from it until a
    // provider's get is called.
    this.getContextProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getContext(
            builder.applicationComponent);

    this.navigatorProvider = Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(
            builder.applicationComponent);

    this.getPostExecutionThreadProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(
            builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(
            builder.applicationComponent);

    this.provideConsumptionRepositoryProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideConsumptionRepository(
            builder.applicationComponent);

    // The three interactors receive the same thread executor, post-execution thread and two
    // repository providers, and noOp means no members are injected after their construction.
    this.getConsumptionByCycleProvider =
        GetConsumptionByCycle_Factory.create(
            MembersInjectors.<GetConsumptionByCycle>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            provideConsumptionRepositoryProvider);

    this.getDataDailyProvider =
        GetDataDaily_Factory.create(
            MembersInjectors.<GetDataDaily>noOp(),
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

    // The module instance is passed directly, so providePresenter runs on the module that holds
    // the view.
    this.providePresenterProvider =
        ConsumptionDataModule_ProvidePresenterFactory.create(
            builder.consumptionDataModule,
            provideViewProvider,
            navigatorProvider,
            getConsumptionByCycleProvider,
            getDataDailyProvider,
            getChartsProvider);

    // This is the last step because it needs providePresenterProvider.
    this.consumptionDataFragmentMembersInjector =
        ConsumptionDataFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ConsumptionDataFragment consumptionFragment) {
    consumptionDataFragmentMembersInjector.injectMembers(consumptionFragment);
  }

  /**
   * Each call runs providePresenter again, so callers get a new presenter rather than the one
   * injected into the fragment.
   */
  @Override
  public ConsumptionDataPresenter getComsumptionPresenter() {
    return providePresenterProvider.get();
  }

  /**
   * Collects the inputs before the component is made; both setters reject null immediately, and
   * build rejects a missing one.
   */
  public static final class Builder {
    private ConsumptionDataModule consumptionDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type; for example, building without
     * applicationComponent throws with ApplicationComponent's canonical name followed by " must be
     * set".
     */
    public ConsumptionDataComponent build() {
      if (consumptionDataModule == null) {
        throw new IllegalStateException(ConsumptionDataModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConsumptionDataComponent(this);
    }

    public Builder consumptionDataModule(ConsumptionDataModule consumptionDataModule) {
      this.consumptionDataModule = Preconditions.checkNotNull(consumptionDataModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // Passing null still throws here, even though the value is then ignored.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getContext to a Provider, calling it on every get and turning a
   * null result into a NullPointerException with the message below.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getContext
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getContext(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // The message names a component method, unlike the @Provides message used for module
      // bindings.
      return Preconditions.checkNotNull(
          applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the thread executor: it is fetched on each get, never cached, and null is
   * rejected.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(
        ApplicationComponent applicationComponent) {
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
   * Adapter for the post-execution thread, typed MainThread, with the same per-call fetch and null
   * check.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread
      implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(
        ApplicationComponent applicationComponent) {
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
   * Adapter for the repository returned by provideMelbeliaRepository, fetched on every get with a
   * null check.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository
      implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(
        ApplicationComponent applicationComponent) {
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
   * Adapter for the consumption repository; like the other four adapters, it holds only the
   * component reference passed in initialize.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideConsumptionRepository
      implements Provider<ConsumptionRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideConsumptionRepository(
        ApplicationComponent applicationComponent) {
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
