/*
 * Implements BundleWidgetComponent by wiring a graph of Providers once, at construction. Builder
 * collects the widget module and the application component, and refuses to build without either.
 * It then hands itself to initialize, which creates adapters over application-component methods,
 * then mapper and interactor factories, and finally the presenter factory. getPresenter walks that
 * chain on demand. The nested provider classes forward to ApplicationComponent and reject null
 * results.
 */
package com.melbelia.widget.bundle.di;

import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.consumption.mapper.ConsumptionBundleBoMapper;
import com.melbelia.domain.bean.consumption.mapper.ConsumptionBundleBoMapper_Factory;
import com.melbelia.domain.bean.consumption.mapper.ConsumptionByCycleBoMapper;
import com.melbelia.domain.bean.consumption.mapper.ConsumptionByCycleBoMapper_Factory;
import com.melbelia.domain.bean.consumption.mapper.ConsumptionProductBoMapper;
import com.melbelia.domain.bean.consumption.mapper.ConsumptionProductBoMapper_Factory;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.consumption.GetConsumptionBundles;
import com.melbelia.domain.interactor.consumption.GetConsumptionBundles_Factory;
import com.melbelia.domain.interactor.widget.GetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.GetConsumptionByCycleBoWidget_Factory;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription_Factory;
import com.melbelia.domain.interactor.widget.SetConsumptionByCycleBoWidget;
import com.melbelia.domain.interactor.widget.SetConsumptionByCycleBoWidget_Factory;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.widget.bundle.BundleWidgetPresenter;
import com.melbelia.widget.bundle.BundleWidgetView;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field is assigned once in initialize and not reassigned afterwards, so the wiring
 * is fixed for the component's lifetime.
 */
public final class DaggerBundleWidgetComponent implements BundleWidgetComponent {
  private Provider<BundleWidgetView> provideViewProvider;
  private Provider<ConsumptionBundleBoMapper> consumptionBundleBoMapperProvider;
  private Provider<ConsumptionProductBoMapper> consumptionProductBoMapperProvider;
  private Provider<ConsumptionByCycleBoMapper> consumptionByCycleBoMapperProvider;
  private Provider<MainThread> getPostExecutionThreadProvider;
  private Provider<ThreadExecutor> provideThreadExecutorProvider;
  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;
  private Provider<ConsumptionRepository> provideConsumptionRepositoryProvider;
  private Provider<GetConsumptionBundles> getConsumptionBundlesProvider;
  private Provider<GetConsumptionByCycleBoWidget> getConsumptionByCycleBoWidgetProvider;
  private Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;
  private Provider<SetWidgetSubscription> setWidgetSubscriptionProvider;
  private Provider<SetConsumptionByCycleBoWidget> setConsumptionByCycleBoWidgetProvider;
  private Provider<BundleWidgetPresenter> providePresenterProvider;
  /**
   * One provider shared by all four widget preference interactors, each reaching
   * ApplicationComponent.getPreferenceRepository through it.
   */
  private Provider<PreferenceRepository> getPreferenceRepositoryProvider;

  /**
   * Reached only from Builder.build, after both required inputs were checked non-null, so
   * initialize can read them without further checks.
   */
  private DaggerBundleWidgetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider = BundleWidgetModule_ProvideViewFactory.create(builder.bundleWidgetModule);
    // These adapters only keep the application component; they call its methods later, on each
    // get.
    this.provideThreadExecutorProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(builder.applicationComponent);
    this.getPostExecutionThreadProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(builder.applicationComponent);
    this.provideMelbeliaRepositoryProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(builder.applicationComponent);
    this.provideConsumptionRepositoryProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideConsumptionRepository(builder.applicationComponent);
    // The three mappers form a chain. The bundle mapper feeds the product mapper, and both feed
    // the cycle mapper, which GetConsumptionBundles receives.
    this.consumptionBundleBoMapperProvider = ConsumptionBundleBoMapper_Factory.create(MembersInjectors.<ConsumptionBundleBoMapper>noOp());
    this.consumptionProductBoMapperProvider = ConsumptionProductBoMapper_Factory.create(MembersInjectors.<ConsumptionProductBoMapper>noOp(), consumptionBundleBoMapperProvider);
    this.consumptionByCycleBoMapperProvider = ConsumptionByCycleBoMapper_Factory.create(MembersInjectors.<ConsumptionByCycleBoMapper>noOp(), consumptionProductBoMapperProvider, consumptionBundleBoMapperProvider);
    // Receives the executor, the post-execution thread, both repositories and the cycle mapper,
    // all as providers rather than resolved values.
    this.getConsumptionBundlesProvider = GetConsumptionBundles_Factory.create(MembersInjectors.<GetConsumptionBundles>noOp(), provideThreadExecutorProvider, getPostExecutionThreadProvider, provideMelbeliaRepositoryProvider, provideConsumptionRepositoryProvider, consumptionByCycleBoMapperProvider);
    // Created after the consumption chain but before its four users on the following lines.
    this.getPreferenceRepositoryProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository(builder.applicationComponent);
    this.getConsumptionByCycleBoWidgetProvider = GetConsumptionByCycleBoWidget_Factory.create(getPreferenceRepositoryProvider);
    this.setConsumptionByCycleBoWidgetProvider = SetConsumptionByCycleBoWidget_Factory.create(getPreferenceRepositoryProvider);
    this.getWidgetSubscriptionProvider = GetWidgetSubscription_Factory.create(getPreferenceRepositoryProvider);
    this.setWidgetSubscriptionProvider = SetWidgetSubscription_Factory.create(getPreferenceRepositoryProvider);
    // Comes last because it consumes the view provider and all five interactor providers assigned
    // above. It receives the same module instance that provideViewProvider wraps.
    this.providePresenterProvider = BundleWidgetModule_ProvidePresenterFactory.create(builder.bundleWidgetModule, provideViewProvider, getConsumptionBundlesProvider, getConsumptionByCycleBoWidgetProvider, setConsumptionByCycleBoWidgetProvider, getWidgetSubscriptionProvider, setWidgetSubscriptionProvider);
  }

  @Override
  public void inject(BundleWidgetView view) {
    // Runs Dagger's no-op members injector, so calling it sets nothing on the view. The presenter
    // comes from getPresenter.
    MembersInjectors.<BundleWidgetView>noOp().injectMembers(view);
  }

  @Override
  public BundleWidgetPresenter getPresenter() {
    // Each call runs the presenter factory, which calls providePresenter and so returns a new
    // BundleWidgetPresenterImpl. A caller that needs one shared presenter must keep the result.
    return providePresenterProvider.get();
  }

  /**
   * The setters reject null at once through checkNotNull. build reports a missing input by its
   * canonical class name.
   */
  public static final class Builder {
    private BundleWidgetModule bundleWidgetModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public BundleWidgetComponent build() {
      // Checked first, so if both inputs are missing the message names BundleWidgetModule.
      if (bundleWidgetModule == null) {
        throw new IllegalStateException(BundleWidgetModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize copies the builder's values into the providers during construction, so later
      // setter calls on this builder do not change the built component.
      return new DaggerBundleWidgetComponent(this);
    }

    public Builder bundleWidgetModule(BundleWidgetModule bundleWidgetModule) {
      this.bundleWidgetModule = Preconditions.checkNotNull(bundleWidgetModule);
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
   * Adapts ApplicationComponent.provideThreadExecutor to a Provider. Each get calls the component
   * again and throws NullPointerException with the message if it returns null. The four classes
   * below follow the same pattern.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.provideThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getPostExecutionThread, typed MainThread, which GetConsumptionBundles receives as its
   * post-execution thread.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(applicationComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the first of the two repositories handed to GetConsumptionBundles.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(applicationComponent.provideMelbeliaRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the second repository handed to GetConsumptionBundles, after the Melbelia repository.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideConsumptionRepository implements Provider<ConsumptionRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideConsumptionRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConsumptionRepository get() {
      return Preconditions.checkNotNull(applicationComponent.provideConsumptionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One instance is created in initialize and shared by the four widget interactor factories, so
   * each of their get calls reaches the application component again.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository implements Provider<PreferenceRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceRepository get() {
      return Preconditions.checkNotNull(applicationComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
