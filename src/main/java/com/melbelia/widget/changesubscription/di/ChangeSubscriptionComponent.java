/*
 * Declares the activity-scoped dependency graph for the change-subscription screen. It draws
 * shared objects from the application component and binds the rest through its two modules.
 */
package com.melbelia.widget.changesubscription.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.widget.changesubscription.ChangeSubscriptionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = {ChangeSubscriptionModule.class, InteractorsModule.class})
public interface ChangeSubscriptionComponent {
    // Each call fills the given activity's injectable members from this graph.
    void inject(ChangeSubscriptionActivity changeSubscriptionActivity);
}
