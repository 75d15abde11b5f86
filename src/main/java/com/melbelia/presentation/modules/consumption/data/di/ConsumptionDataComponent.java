/*
 * Activity-scoped Dagger component for the consumption data screen, built on ApplicationComponent
 * together with the screen module and the interactors module.
 */
package com.melbelia.presentation.modules.consumption.data.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataFragment;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataPresenter;

import dagger.Component;

/**
 * Component used to inject Consumptions package
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = {ConsumptionDataModule.class, InteractorsModule.class})
public interface ConsumptionDataComponent {

    // Fills the fragment's injected members, which here means its presenter.
    void inject(ConsumptionDataFragment consumptionFragment);

    // Returns a presenter from the same binding that inject uses.
    ConsumptionDataPresenter getComsumptionPresenter() ;
}
