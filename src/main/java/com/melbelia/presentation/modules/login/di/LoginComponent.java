/*
 * Declares the login dependency graph on top of ApplicationComponent and LoginModule, letting
 * callers either fill a LoginFragment's members or fetch a LoginPresenter directly.
 */
package com.melbelia.presentation.modules.login.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.login.LoginFragment;
import com.melbelia.presentation.modules.login.LoginPresenter;

import dagger.Component;

@Component(dependencies = {ApplicationComponent.class}, modules = {LoginModule.class, InteractorsModule.class})
@ActivityScope
public interface LoginComponent {

  void inject(LoginFragment loginFragment);

  LoginPresenter getLoginPresenter();

}
