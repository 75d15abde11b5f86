/*
 * Supplies the SMS consumption screen's view and presenter to Dagger. The view is passed in at
 * construction and returned as is. The presenter is assembled from that view, a Navigator and
 * three interactors that the graph resolves.
 */
package com.melbelia.presentation.modules.consumption.sms.di;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetMessages;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsPresenter;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsPresenterImpl;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsView;

import dagger.Module;
import dagger.Provides;

@Module
public class ConsumptionSmsModule {

    private ConsumptionSmsView consumptionSmsView;

    public ConsumptionSmsModule(ConsumptionSmsView consumptionSmsView) {
        this.consumptionSmsView = consumptionSmsView;
    }

    @Provides
    public ConsumptionSmsView provideView(){
        return consumptionSmsView;
    }

    @Provides
    public ConsumptionSmsPresenter providePresenter(ConsumptionSmsView view, Navigator navigator, GetConsumptionByCycle consumptionByCycle, GetMessages messages, GetCharts charts){
        // No scope annotation is on this method, and the body always calls new, so each call
        // builds a separate ConsumptionSmsPresenterImpl.
        return new ConsumptionSmsPresenterImpl(view, navigator, consumptionByCycle, messages, charts);
    }

}
