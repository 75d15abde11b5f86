/*
 * Component for the web view screen: it combines WebviewModule with services from
 * ApplicationComponent under ActivityScope and exposes only inject, which fills a WebAppFragment.
 */
package com.melbelia.presentation.modules.webview.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import dagger.Component;

@ActivityScope
@Component(modules = { WebviewModule.class, InteractorsModule.class }, dependencies = ApplicationComponent.class)
public interface WebviewComponent {
    void inject(WebAppFragment fragment);
}
