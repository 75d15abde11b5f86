/*
 * Builds the concrete object graph for the voice consumption screen. A Builder collects the
 * screen's module and the application component, build checks that both are present, and
 * initialize then chains providers. Small adapters pull context, executor, main thread and
 * repositories from the application component, interactor factories consume those, and the
 * presenter factory combines them with the view and navigator. inject and getComsumptionPresenter
 * both draw from that presenter provider, which creates a new presenter on every request.
 */
package com.melbelia.presentation.modules.consumption.voice.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetCharts_Factory;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle_Factory;
import com.melbelia.domain.interactor.consumption.GetVoiceCalls;
import com.melbelia.domain.interactor.consumption.GetVoiceCalls_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoiceFragment;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoiceFragment_MembersInjector;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoicePresenter;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoiceView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConsumptionVoiceComponent implements ConsumptionVoiceComponent {
    /**
     * Filled once by initialize and not reassigned afterwards; the adapter providers among them
     * call the application component only inside their get, so building the component does not
     * fetch context, executors or repositories.
     */
    private Provider<ConsumptionVoiceView> provideViewProvider;
    private Provider<Context> getContextProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<ThreadExecutor> provideThreadExecutorProvider;
    private Provider<MainThread> getPostExecutionThreadProvider;
    private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;
    private Provider<ConsumptionRepository> provideConsumptionRepositoryProvider;
    private Provider<GetConsumptionByCycle> getConsumptionByCycleProvider;
    private Provider<GetVoiceCalls> getVoiceCallsProvider;
    private Provider<GetCharts> getChartsProvider;
    private Provider<ConsumptionVoicePresenter> providePresenterProvider;
    /**
     * Built from the presenter provider alone, so the presenter is the only dependency it can
     * supply to the fragment.
     */
    private MembersInjector<ConsumptionVoiceFragment> consumptionVoiceFragmentMembersInjector;

    /**
     * Private so that instances come only from Builder.build, which has already checked that both
     * required inputs are set.
     */
    private DaggerConsumptionVoiceComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is created after the providers it receives. For example,
     * navigatorProvider needs getContextProvider, and the three interactor factories need the
     * executor, main-thread and both repository providers, so moving a line above its inputs would
     * pass a null field.
     */
    private void initialize(final Builder builder) {

        this.provideViewProvider = ConsumptionVoiceModule_ProvideViewFactory.create(builder.consumptionVoiceModule);
        this.getContextProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getContext(builder.applicationComponent);
        this.navigatorProvider = Navigator_Factory.create(getContextProvider);
        this.provideThreadExecutorProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(builder.applicationComponent);
        this.getPostExecutionThreadProvider = new com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(builder.applicationComponent);
        this.provideMelbeliaRepositoryProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(builder.applicationComponent);
        this.provideConsumptionRepositoryProvider = new com_melbelia_presentation_di_components_ApplicationComponent_provideConsumptionRepository(builder.applicationComponent);
        // All three interactor factories receive the same four application-level providers;
        // MembersInjectors.noOp supplies a members injector that does nothing, so only constructor
        // arguments are filled.
        this.getConsumptionByCycleProvider = GetConsumptionByCycle_Factory.create(MembersInjectors.<GetConsumptionByCycle>noOp(), provideThreadExecutorProvider, getPostExecutionThreadProvider, provideMelbeliaRepositoryProvider, provideConsumptionRepositoryProvider);
        this.getVoiceCallsProvider = GetVoiceCalls_Factory.create(MembersInjectors.<GetVoiceCalls>noOp(), provideThreadExecutorProvider, getPostExecutionThreadProvider, provideMelbeliaRepositoryProvider, provideConsumptionRepositoryProvider);
        this.getChartsProvider = GetCharts_Factory.create(MembersInjectors.<GetCharts>noOp(), provideThreadExecutorProvider, getPostExecutionThreadProvider, provideMelbeliaRepositoryProvider, provideConsumptionRepositoryProvider);
        // Uses the same module instance as provideViewProvider, so every presenter receives the
        // view given to ConsumptionVoiceModule's constructor.
        this.providePresenterProvider = ConsumptionVoiceModule_ProvidePresenterFactory.create(
                builder.consumptionVoiceModule,
                provideViewProvider,
                navigatorProvider,
                getConsumptionByCycleProvider,
                getVoiceCallsProvider,
                getChartsProvider);
        this.consumptionVoiceFragmentMembersInjector = ConsumptionVoiceFragment_MembersInjector.create(providePresenterProvider);
    }

    /**
     * Fills the fragment's members through the members injector; since the presenter provider
     * builds a new ConsumptionVoicePresenterImpl per request, the fragment's presenter is a
     * separate object from any returned by getComsumptionPresenter.
     */
    @Override
    public void inject(ConsumptionVoiceFragment fragment) {
        consumptionVoiceFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Returns a newly built presenter on every call; two calls never return the same object.
     */
    @Override
    public ConsumptionVoicePresenter getComsumptionPresenter() {
        return providePresenterProvider.get();
    }

    /**
     * Collects the two inputs that build requires. Setters reject null immediately with
     * NullPointerException, while a setter that was never called is reported by build with an
     * IllegalStateException naming the missing class.
     */
    public static final class Builder {
        private ConsumptionVoiceModule consumptionVoiceModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks the module before the application component, so when both are missing the
         * exception names ConsumptionVoiceModule.
         */
        public ConsumptionVoiceComponent build() {
            if (consumptionVoiceModule == null) {
                throw new IllegalStateException(ConsumptionVoiceModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerConsumptionVoiceComponent(this);
        }

        public Builder consumptionVoiceModule(ConsumptionVoiceModule consumptionVoiceModule) {
            this.consumptionVoiceModule = Preconditions.checkNotNull(consumptionVoiceModule);
            return this;
        }

        /**
         * The argument is null-checked and then dropped: nothing is stored, and initialize never
         * reads an InteractorsModule, so calling this changes nothing apart from a possible
         * NullPointerException.
         */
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
     * Adapts ApplicationComponent.getContext to a Provider: the context is requested anew on each
     * get rather than once at wiring time, and a null from the component becomes a
     * NullPointerException with the message below.
     */
    private static class com_melbelia_presentation_di_components_ApplicationComponent_getContext implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        com_melbelia_presentation_di_components_ApplicationComponent_getContext(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the thread executor handed to all three interactor factories.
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
     * Supplies the main-thread handle passed to the interactors, read from getPostExecutionThread
     * on each get.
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
     * Forwards provideMelbeliaRepository; the interactors receive it alongside the consumption
     * repository.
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
     * Last of the adapters, feeding provideConsumptionRepository into the same three interactor
     * factories; like the others, it keeps only the component reference and holds no repository.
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
}
