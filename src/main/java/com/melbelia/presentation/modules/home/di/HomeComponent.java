/*
 * Declares the home screen component: it draws on HomeModule, InteractorsModule and
 * ApplicationComponent, and exposes one method that fills in a HomeActivity.
 */
package com.melbelia.presentation.modules.home.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.home.HomeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = { HomeModule.class, InteractorsModule.class },
    dependencies = ApplicationComponent.class)

public interface HomeComponent {

    void inject(HomeActivity homeActivity);
}
