/*
 * Declares the dependency graph for the voice consumption screen: it needs an ApplicationComponent
 * plus the two listed modules, fills a fragment's injected members, and hands out the presenter
 * directly.
 */
package com.melbelia.presentation.modules.consumption.voice.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoiceFragment;
import com.melbelia.presentation.modules.consumption.voice.ConsumptionVoicePresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {ConsumptionVoiceModule.class, InteractorsModule.class})
public interface ConsumptionVoiceComponent {

    void inject(ConsumptionVoiceFragment fragment);

    ConsumptionVoicePresenter getComsumptionPresenter();

}
