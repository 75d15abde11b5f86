/*
 * Wraps BigWidgetModule.providePresenter in a Provider that the component can call on demand. It
 * keeps the module and one provider per presenter dependency. Each get() pulls a value from every
 * provider in parameter order, hands the values to the module and rejects a null result. Nothing
 * is cached, so every get() produces a separate presenter and asks each dependency provider again.
 * Instances come from the static create method or the public constructor, which take the same
 * arguments.
 */
package com.melbelia.widget.big.di;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.widget.GetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.GetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.GetWidgetData;
import com.melbelia.domain.interactor.widget.GetWidgetSubscription;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.domain.interactor.widget.SetWidgetData;
import com.melbelia.domain.interactor.widget.SetWidgetSubscription;
import com.melbelia.widget.big.BigWidgetPresenter;
import com.melbelia.widget.big.BigWidgetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so it can serve wherever a
 * Provider of the presenter is expected.
 */
public final class BigWidgetModule_ProvidePresenterFactory
        implements Factory<BigWidgetPresenter> {
    /**
     * Target of every providePresenter call; the same module also backs provideView.
     */
    private final BigWidgetModule module;

    /**
     * Nine providers follow, one for each providePresenter parameter, held in the order of that
     * method's parameter list.
     */
    private final Provider<BigWidgetView> viewProvider;

    private final Provider<GetWidgetSubscription> getWidgetSubscriptionProvider;

    private final Provider<SetWidgetSubscription> setWidgetSubscriptionProvider;

    private final Provider<GetConsumptionByCycle> consumptionByCycleProvider;

    private final Provider<GetWidgetData> getWidgetDataProvider;

    private final Provider<SetWidgetData> setWidgetDataProvider;

    private final Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider;

    private final Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider;

    private final Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider;

    /**
     * Stores references only and calls no provider here, so dependencies are resolved only when
     * get() runs.
     */
    public BigWidgetModule_ProvidePresenterFactory(
            BigWidgetModule module,
            Provider<BigWidgetView> viewProvider,
            Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
            Provider<SetWidgetSubscription> setWidgetSubscriptionProvider,
            Provider<GetConsumptionByCycle> consumptionByCycleProvider,
            Provider<GetWidgetData> getWidgetDataProvider,
            Provider<SetWidgetData> setWidgetDataProvider,
            Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider,
            Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
            Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.getWidgetSubscriptionProvider = getWidgetSubscriptionProvider;
        this.setWidgetSubscriptionProvider = setWidgetSubscriptionProvider;
        this.consumptionByCycleProvider = consumptionByCycleProvider;
        this.getWidgetDataProvider = getWidgetDataProvider;
        this.setWidgetDataProvider = setWidgetDataProvider;
        this.getWidgetConfigurationStatusProvider = getWidgetConfigurationStatusProvider;
        this.setWidgetConfigurationStatusProvider = setWidgetConfigurationStatusProvider;
        this.getIfAppOpenAfterUpdateProvider = getIfAppOpenAfterUpdateProvider;
    }

    /**
     * Calls every provider exactly once per invocation, in parameter order, then forwards all nine
     * values to the module. If providePresenter returns null, Preconditions.checkNotNull throws a
     * NullPointerException with the message below rather than passing null on.
     */
    @Override
    public BigWidgetPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(
                        viewProvider.get(),
                        getWidgetSubscriptionProvider.get(),
                        setWidgetSubscriptionProvider.get(),
                        consumptionByCycleProvider.get(),
                        getWidgetDataProvider.get(),
                        setWidgetDataProvider.get(),
                        getWidgetConfigurationStatusProvider.get(),
                        setWidgetConfigurationStatusProvider.get(),
                        getIfAppOpenAfterUpdateProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used when the component wires its graph. It returns the result typed as a
     * plain Factory, so callers see only get().
     */
    public static Factory<BigWidgetPresenter> create(
            BigWidgetModule module,
            Provider<BigWidgetView> viewProvider,
            Provider<GetWidgetSubscription> getWidgetSubscriptionProvider,
            Provider<SetWidgetSubscription> setWidgetSubscriptionProvider,
            Provider<GetConsumptionByCycle> consumptionByCycleProvider,
            Provider<GetWidgetData> getWidgetDataProvider,
            Provider<SetWidgetData> setWidgetDataProvider,
            Provider<GetWidgetConfigurationStatus> getWidgetConfigurationStatusProvider,
            Provider<SetWidgetConfigurationStatus> setWidgetConfigurationStatusProvider,
            Provider<GetIfAppOpenAfterUpdate> getIfAppOpenAfterUpdateProvider) {
        // No argument is checked for null here; a null provider fails only when get() calls it.
        return new BigWidgetModule_ProvidePresenterFactory(
                module,
                viewProvider,
                getWidgetSubscriptionProvider,
                setWidgetSubscriptionProvider,
                consumptionByCycleProvider,
                getWidgetDataProvider,
                setWidgetDataProvider,
                getWidgetConfigurationStatusProvider,
                setWidgetConfigurationStatusProvider,
                getIfAppOpenAfterUpdateProvider);
    }
}
