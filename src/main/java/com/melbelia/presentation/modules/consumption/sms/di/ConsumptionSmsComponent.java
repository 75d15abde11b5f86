/*
 * Dagger component for the SMS consumption screen, built on ApplicationComponent with
 * ConsumptionSmsModule and InteractorsModule. inject fills a ConsumptionSmsFragment, and
 * getComsumptionPresenter hands out a presenter directly.
 */
package com.melbelia.presentation.modules.consumption.sms.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsFragment;
import com.melbelia.presentation.modules.consumption.sms.ConsumptionSmsPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {ConsumptionSmsModule.class, InteractorsModule.class})
public interface ConsumptionSmsComponent {

    void inject(ConsumptionSmsFragment fragment);
    ConsumptionSmsPresenter getComsumptionPresenter();

}
