/*
 * Declares the Dagger graph for a bundle widget. It joins the widget module and the interactor
 * module with objects exported by the application component.
 */
package com.melbelia.widget.bundle.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.widget.bundle.BundleWidgetPresenter;
import com.melbelia.widget.bundle.BundleWidgetView;

import dagger.Component;

/**
 * Dagger component for bundle widgets.
 */

@ActivityScope @Component(
        dependencies = ApplicationComponent.class,
        modules = { BundleWidgetModule.class,
                    InteractorsModule.class
        }
)
public interface BundleWidgetComponent {

    // Hands out the widget presenter, built from the view held by BundleWidgetModule.
    BundleWidgetPresenter getPresenter();

    /**
     *
     * @param view View for bundle widget.
     */
    void inject(BundleWidgetView view);
}
