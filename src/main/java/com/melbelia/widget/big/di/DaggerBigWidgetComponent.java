/*
 * Implements BigWidgetComponent by wiring a fixed graph of providers once, when the component is
 * built. A Builder collects the BigWidgetModule and the ApplicationComponent, and build() checks
 * both before calling the constructor, which runs initialize to fill every provider field. Values
 * owned by ApplicationComponent reach the graph through small adapter classes that call its
 * methods on each get(). getPresenter then runs the presenter factory, which pulls the view, the
 * preference-backed interactors and GetConsumptionByCycle from their providers and builds a fresh
 * presenter each time.
 */
package com.melbelia.widget.big.di;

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
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.widget.big.BigWidgetPresenter;
import com.melbelia.widget.big.BigWidgetView;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
public final class DaggerBigWidgetComponent implements BigWidgetComponent {
    /**
     * Each provider field is assigned once in initialize and never reassigned; together they form
     * a chain that ends at providePresenterProvider.
     */
    private Provider<BigWidgetView> provideViewProvider;

    /**
     * This single PreferenceRepository provider is shared by the seven interactor factories for
     * widget subscription, widget data, configuration status and app-open-after-update.
     */
    private Provider<PreferenceRepository> getPreferenceRepositoryProvider;

    private Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;

    private Provider<SetWidgetSubscription> setWidgetSubscriptionProvider;

    /**
     * The executor, main-thread and two repository providers feed only GetConsumptionByCycle.
     */
    private Provider<ThreadExecutor> provideThreadExecutorProvider;

    private Provider<MainThread> getPostExecutionThreadProvider;

    private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

    private Provider<ConsumptionRepository> provideConsumptionRepositoryProvider;

    private Provider<GetConsumptionByCycle> getConsumptionByCycleProvider;

    private Provider<GetWidgetData> getWidgetDataProvider;

    private Provider<SetWidgetData> setWidgetDataProvider;

    private Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider;

    private Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

    private Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider;

    /**
     * Last link of the chain; every getPresenter call goes through it.
     */
    private Provider<BigWidgetPresenter> providePresenterProvider;

    /**
     * Only Builder.build calls this, after both required inputs are known to be non-null.
     */
    @SuppressWarnings("unchecked")
    private DaggerBigWidgetComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starts a fresh Builder; set the module and the ApplicationComponent, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are filled in dependency order because each create call receives the current value of
     * the fields it uses. If the preference repository assignment were moved below its users,
     * those factories would be handed null instead of a provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideViewProvider =
                BigWidgetModule_ProvideViewFactory.create(builder.bigWidgetModule);

        // Adapter that defers to applicationComponent.getPreferenceRepository() on each get(); the
        // repository itself is not fetched at this point.
        this.getPreferenceRepositoryProvider =
                new com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository(
                        builder.applicationComponent);

        this.getWidgetSubscriptionProvider =
                GetWidgetSubscription_Factory.create(getPreferenceRepositoryProvider);

        this.setWidgetSubscriptionProvider =
                SetWidgetSubscription_Factory.create(getPreferenceRepositoryProvider);

        // This adapter and the next three exist only to feed GetConsumptionByCycle below, so they
        // must be assigned before that factory is created.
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

        // MembersInjectors.noOp() makes the factory perform no field injection on each new
        // GetConsumptionByCycle; its dependencies arrive through the four providers that follow.
        this.getConsumptionByCycleProvider =
                GetConsumptionByCycle_Factory.create(
                        MembersInjectors.noOp(),
                        provideThreadExecutorProvider,
                        getPostExecutionThreadProvider,
                        provideMelbeliaRepositoryProvider,
                        provideConsumptionRepositoryProvider);

        // Like the subscription pair above, the data, configuration status and app-open
        // interactors are each built from the shared preference repository provider alone.
        this.getWidgetDataProvider =
                GetWidgetData_Factory.create(getPreferenceRepositoryProvider);

        this.setWidgetDataProvider =
                SetWidgetData_Factory.create(getPreferenceRepositoryProvider);

        this.getWidgetConfigurationStatusProvider =
                GetWidgetConfigurationStatus_Factory.create(getPreferenceRepositoryProvider);

        this.setWidgetConfigurationStatusProvider =
                SetWidgetConfigurationStatus_Factory.create(getPreferenceRepositoryProvider);

        this.getIfAppOpenAfterUpdateProvider =
                GetIfAppOpenAfterUpdate_Factory.create(getPreferenceRepositoryProvider);

        // Assigned last because it needs every provider above. It reuses the module instance held
        // by the Builder, so provideView and providePresenter both work on that one module.
        this.providePresenterProvider =
                BigWidgetModule_ProvidePresenterFactory.create(
                        builder.bigWidgetModule,
                        provideViewProvider,
                        getWidgetSubscriptionProvider,
                        setWidgetSubscriptionProvider,
                        getConsumptionByCycleProvider,
                        getWidgetDataProvider,
                        setWidgetDataProvider,
                        getWidgetConfigurationStatusProvider,
                        setWidgetConfigurationStatusProvider,
                        getIfAppOpenAfterUpdateProvider);
    }

    /**
     * MembersInjectors.noOp() leaves the given view untouched, so inject sets no fields on it; the
     * view reaches the presenter only through BigWidgetModule.
     */
    @Override
    public void inject(BigWidgetView bigWidgetView) {
        MembersInjectors.<BigWidgetView>noOp().injectMembers(bigWidgetView);
    }

    /**
     * Each call runs the presenter factory again, so repeated calls return distinct presenters,
     * each built from newly requested dependencies.
     */
    @Override
    public BigWidgetPresenter getPresenter() {
        return providePresenterProvider.get();
    }

    /**
     * Collects the two required inputs. Setters may be called in any order and more than once,
     * with the last value kept, and one Builder can build several components that share those
     * inputs.
     */
    public static final class Builder {
        private BigWidgetModule bigWidgetModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Checks the module first, then the application component. If neither is set, the message
         * names only the module, for example "com.melbelia.widget.big.di.BigWidgetModule must be
         * set".
         */
        public BigWidgetComponent build() {
            if (bigWidgetModule == null) {
                throw new IllegalStateException(BigWidgetModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBigWidgetComponent(this);
        }

        /**
         * A null module is rejected at once with a NullPointerException, so build() never sees a
         * module that was set to null.
         */
        public Builder bigWidgetModule(BigWidgetModule bigWidgetModule) {
            this.bigWidgetModule = Preconditions.checkNotNull(bigWidgetModule);
            return this;
        }

        /**
         * @deprecated The given module is only checked for null and not used; this call can be removed.
         */
        @Deprecated
        public Builder interactorsModule(InteractorsModule interactorsModule) {
            Preconditions.checkNotNull(interactorsModule);
            return this;
        }

        /**
         * As with the module setter, a null argument fails here rather than in build().
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Each adapter like this one turns a single ApplicationComponent method into a Provider.
     * Nothing is cached, so every get() calls through again, and a null result raises a
     * NullPointerException with the message below.
     */
    private static class com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository
            implements Provider<PreferenceRepository> {
        private final ApplicationComponent applicationComponent;

        com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository(
                ApplicationComponent applicationComponent) {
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
     * Same adapter shape for the thread executor, which only GetConsumptionByCycle consumes.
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
     * Supplies the post-execution MainThread to GetConsumptionByCycle in the same way.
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
     * Same pattern for provideMelbeliaRepository(): one call per get(), and null is rejected.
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
     * Last of the adapters; the consumption repository it yields goes only to
     * GetConsumptionByCycle.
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
