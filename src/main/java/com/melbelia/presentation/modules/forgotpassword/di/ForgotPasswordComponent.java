/*
 * Declares the forgot-password graph. It depends on the application component for shared objects
 * and takes its own bindings from ForgotPasswordModule and InteractorsModule. It can inject the
 * fragment or hand out a presenter.
 */
package com.melbelia.presentation.modules.forgotpassword.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordFragment;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {
    ForgotPasswordModule.class, InteractorsModule.class
})
public interface ForgotPasswordComponent {
  void inject(ForgotPasswordFragment forgotPasswordFragment);
  ForgotPasswordPresenter getForgotPasswordPresenter();
}
