/*
 * Declares the splash screen's activity-scoped component, which depends on ApplicationComponent
 * and uses SplashModule and InteractorsModule; inject fills a SplashActivity and
 * getSplashPresenter hands out a presenter.
 */
package com.melbelia.presentation.modules.splash.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.splash.SplashActivity;
import com.melbelia.presentation.modules.splash.SplashPresenter;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = {ApplicationComponent.class},
  modules = {SplashModule.class, InteractorsModule.class}
)
public interface SplashComponent {
  void inject(SplashActivity activity);

  SplashPresenter getSplashPresenter();
}
