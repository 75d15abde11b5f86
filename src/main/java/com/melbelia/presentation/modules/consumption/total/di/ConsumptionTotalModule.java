/*
 * Supplies the consumption-total screen's view and presenter to the injector. The view is fixed
 * when the module is built. The presenter is assembled from that view, a Navigator and the
 * GetConsumptionByCycle interactor.
 */
package com.melbelia.presentation.modules.consumption.total.di;

import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalPresenter;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalPresenterImpl;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalView;

import dagger.Provides;

@dagger.Module
public class ConsumptionTotalModule {

	private ConsumptionTotalView view;

	public ConsumptionTotalModule(ConsumptionTotalView view) {
		this.view = view;
	}

	@Provides
	public ConsumptionTotalView provideView() {
		return view;
	}

	/**
	 * This method is unscoped, so each request builds a new ConsumptionTotalPresenterImpl.
	 */
	@Provides
	public ConsumptionTotalPresenter providePresenter(ConsumptionTotalView view, Navigator navigator, 
			GetConsumptionByCycle getConsumptionByCycle){
		return new ConsumptionTotalPresenterImpl(view, navigator, getConsumptionByCycle);
	}
}
