/*
 * Declares the small widget's dependency graph, combining SmallWidgetModule and InteractorsModule
 * with objects exported by ApplicationComponent. It exposes a view injection entry point and a
 * presenter accessor.
 */
package com.melbelia.widget.small.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.widget.small.SmallWidgetPresenter;
import com.melbelia.widget.small.SmallWidgetView;

import dagger.Component;

@ActivityScope
@Component(modules = {SmallWidgetModule.class, InteractorsModule.class}, dependencies = ApplicationComponent.class)
public interface SmallWidgetComponent {
    void inject(SmallWidgetView smallWidgetView);
    SmallWidgetPresenter getPresenter();
}
