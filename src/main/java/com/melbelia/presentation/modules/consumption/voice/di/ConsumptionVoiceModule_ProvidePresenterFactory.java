/*
 * Produces ConsumptionVoicePresenter instances on demand for the component. It keeps the module
 * and one provider per presenter dependency, and each get resolves all five dependencies, then
 * hands construction to the module's providePresenter. create is a static shortcut for the
 * constructor, used by DaggerConsumptionVoiceComponent when it wires its providers.
 */
package com.melbelia.presentation.modules.consumption.voice.di;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetVoiceCalls;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoicePresenter;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumptionVoiceModule_ProvidePresenterFactory
        implements Factory<ConsumptionVoicePresenter> {
    private final ConsumptionVoiceModule module;

    /**
     * Providers are held rather than values, so each dependency is resolved only when get runs,
     * not when the factory is built.
     */
    private final Provider<ConsumptionVoiceView> viewProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<GetConsumptionByCycle> getConsumptionByCycleProvider;

    private final Provider<GetVoiceCalls> getVoiceCallsProvider;

    private final Provider<GetCharts> getChartsProvider;

    public ConsumptionVoiceModule_ProvidePresenterFactory(
            ConsumptionVoiceModule module,
            Provider<ConsumptionVoiceView> viewProvider,
            Provider<Navigator> navigatorProvider,
            Provider<GetConsumptionByCycle> getConsumptionByCycleProvider,
            Provider<GetVoiceCalls> getVoiceCallsProvider,
            Provider<GetCharts> getChartsProvider) {
        this.module = module;

        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.getConsumptionByCycleProvider = getConsumptionByCycleProvider;
        this.getVoiceCallsProvider = getVoiceCallsProvider;
        this.getChartsProvider = getChartsProvider;
    }

    /**
     * Each call asks every provider again and passes the results in providePresenter's parameter
     * order (view, navigator, then the three interactors), so two calls yield two distinct
     * presenters; a null result from the module raises NullPointerException carrying the message
     * below.
     */
    @Override
    public ConsumptionVoicePresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(
                        viewProvider.get(),
                        navigatorProvider.get(),
                        getConsumptionByCycleProvider.get(),
                        getVoiceCallsProvider.get(),
                        getChartsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Adds no logic beyond the constructor; each argument is stored as given, with no null check
     * at this point.
     */
    public static Factory<ConsumptionVoicePresenter> create(
            ConsumptionVoiceModule module,
            Provider<ConsumptionVoiceView> viewProvider,
            Provider<Navigator> navigatorProvider,
            Provider<GetConsumptionByCycle> getConsumptionByCycleProvider,
            Provider<GetVoiceCalls> getVoiceCallsProvider,
            Provider<GetCharts> getChartsProvider) {
        return new ConsumptionVoiceModule_ProvidePresenterFactory(module, viewProvider, navigatorProvider,
                getConsumptionByCycleProvider, getVoiceCallsProvider, getChartsProvider);
    }
}
