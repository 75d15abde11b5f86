package app.login;

import melbelia.presentation.features.init.login.LoginFragment;

public interface LoginFragmentInjector {
  /**
   * InjectableLoginFragment casts the object returned by generatedComponent() to this type.
   */
  void inject(LoginFragment loginFragment);
}
