/*
 * Supplies the screen's view and presenter to the component graph: the view is fixed when the
 * module is constructed, and the presenter is assembled from that view, a navigator and three
 * consumption interactors.
 */
package com.melbelia.presentation.modules.consumption.voice.di;

import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetVoiceCalls;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoicePresenter;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoicePresenterImpl;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoiceView;

import dagger.Module;
import dagger.Provides;

@Module
public class ConsumptionVoiceModule {

    /**
     * Set once in the constructor; provideView returns this same instance on every call, so every
     * presenter built through this module gets the same view.
     */
    private ConsumptionVoiceView view;

    public ConsumptionVoiceModule(ConsumptionVoiceView view) {
        this.view = view;
    }

    @Provides
    public ConsumptionVoiceView provideView() {
        return view;
    }

    @Provides
    public ConsumptionVoicePresenter providePresenter(ConsumptionVoiceView view, Navigator navigator, GetConsumptionByCycle getConsumptionByCycle, GetVoiceCalls getVoiceCalls, GetCharts getCharts) {
        return new ConsumptionVoicePresenterImpl(view, navigator, getConsumptionByCycle, getVoiceCalls, getCharts);
    }

}
