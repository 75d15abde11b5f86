/*
 * Declares the injector for the consumption-total screen. It takes the context, executors and
 * repositories from ApplicationComponent and adds the view and presenter bindings from
 * ConsumptionTotalModule. It then either fills a ConsumptionTotalFragment's fields or hands out a
 * presenter on request.
 */
package com.melbelia.presentation.modules.consumption.total.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalFragment;
import com.melbelia.presentation.modules.consumption.total.ConsumptionTotalPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {ConsumptionTotalModule.class, InteractorsModule.class})
public interface ConsumptionTotalComponent {
	
	void inject(ConsumptionTotalFragment consumptionTotalFragment);
	
	ConsumptionTotalPresenter getConsumptionPresenter();
}
