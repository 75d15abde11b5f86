package com.melbelia.presentation.modules.deeplink.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.deeplink.DeepLinkActivity;

import dagger.Component;

/**
 * Dagger DeepLinkActivity component
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = InteractorsModule.class)
public interface DeepLinkComponent {

    /**
     * Injects dependencies into DeepLinkActivity
     * @param activity activity to be injected
     */
    void inject(DeepLinkActivity activity);
}
