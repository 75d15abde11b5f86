/*
 * Declares an ActivityScope component that injects MelbeliaFirebaseIDService, drawing its bindings
 * from ApplicationComponent's provision methods; DaggerInteractorsComponent implements it.
 */
package com.melbelia.presentation.di.components;

import com.melbelia.presentation.common.service.MelbeliaFirebaseIDService;
import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.modules.InteractorsModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {InteractorsModule.class})
public interface InteractorsComponent {
    void inject(MelbeliaFirebaseIDService melbeliaFirebaseIDService);
}
