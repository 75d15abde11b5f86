/*
 * Declares the Dagger component for the big widget, which takes its shared services from
 * ApplicationComponent and is marked with ActivityScope.
 */
package com.melbelia.widget.big.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.widget.big.BigWidgetPresenter;
import com.melbelia.widget.big.BigWidgetView;

import dagger.Component;

@ActivityScope
@Component(dependencies = {ApplicationComponent.class}, modules = {BigWidgetModule.class, InteractorsModule.class})
public interface BigWidgetComponent {
    void inject(BigWidgetView bigWidgetView);

    // Each call builds a new presenter through the presenter factory; the component keeps no
    // presenter instance of its own.
    BigWidgetPresenter getPresenter();
}
