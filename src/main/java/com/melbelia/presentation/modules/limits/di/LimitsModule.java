/*
 * Holds the view given at construction and binds LimitsPresenter to LimitsPresenterImpl, built
 * from that view, a navigator and the get and set interactors.
 */
package com.melbelia.presentation.modules.limits.di;

import com.melbelia.domain.interactor.limit.GetConsumptionLimits;
import com.melbelia.domain.interactor.limit.SetConsumptionLimits;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.limits.LimitsPresenter;
import com.melbelia.presentation.modules.limits.LimitsPresenterImpl;
import com.melbelia.presentation.modules.limits.LimitsView;

import dagger.Module;
import dagger.Provides;

@Module
public class LimitsModule {

    /**
     * Fixed when the module is created, so every presenter it builds targets this same view.
     */
    private LimitsView view;

    public LimitsModule(LimitsView view) {
        this.view = view;
    }

    @Provides
    public LimitsView provideView() {
        return this.view;
    }

    @Provides
    public LimitsPresenter providePresenter(LimitsView view, Navigator navigator,
                                     GetConsumptionLimits getConsumptionLimitsIntractor,
                                     SetConsumptionLimits setConsumptionLimitsIntractor) {
        // A new presenter is built on each call; nothing is cached here.
        return new LimitsPresenterImpl(view, navigator, getConsumptionLimitsIntractor,
                setConsumptionLimitsIntractor);
    }
}
