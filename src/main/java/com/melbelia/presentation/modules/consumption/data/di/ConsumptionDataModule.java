/*
 * Dagger module that supplies the screen's view, passed in when the module is created, and builds
 * the presenter from that view, a navigator and three consumption interactors.
 */
package com.melbelia.presentation.modules.consumption.data.di;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetDataDaily;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataPresenter;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataPresenterImpl;
import com.melbelia.presentation.modules.consumption.data.ConsumptionDataView;

import dagger.Module;
import dagger.Provides;

@Module
public class ConsumptionDataModule {

    /**
     * Set once per module instance; through provideView, every presenter this module builds talks
     * to this view.
     */
    private ConsumptionDataView view;

    public ConsumptionDataModule(ConsumptionDataView view) {
        this.view = view;
    }

    @Provides
    public ConsumptionDataView provideView() {
        return view;
    }

    /**
     * There is no scope annotation, so each call creates a new ConsumptionDataPresenterImpl. The
     * arguments are passed straight to the constructor in the same order.
     */
    @Provides
    public ConsumptionDataPresenter providePresenter(ConsumptionDataView view, Navigator navigator,
                                                     GetConsumptionByCycle consumptionByCycleInteractor,
                                                     GetDataDaily dataDailyInteractor,
                                                     GetCharts graphsInteractor) {
        return new ConsumptionDataPresenterImpl(view, navigator, consumptionByCycleInteractor,
                dataDailyInteractor, graphsInteractor);
    }
}
