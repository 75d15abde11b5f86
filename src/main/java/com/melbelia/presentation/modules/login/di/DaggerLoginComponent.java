/*
 * Builds the object graph for the login screen. The builder collects a LoginModule and an
 * ApplicationComponent, and initialize wires providers from them into a presenter factory. inject
 * and getLoginPresenter then pull a presenter through that chain. Application-wide objects
 * (context, thread executor, main thread and the two repositories) are read lazily from the
 * ApplicationComponent through small adapter providers, while the view and the presenter come from
 * LoginModule. Nothing in this class caches a result, so every request walks the whole chain
 * again.
 */
package com.melbelia.presentation.modules.login.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.login.DoLoginUseCase;
import com.melbelia.domain.interactor.login.DoLoginUseCase_Factory;
import com.melbelia.domain.interactor.login.GetFingerprintStatus;
import com.melbelia.domain.interactor.login.GetFingerprintStatus_Factory;
import com.melbelia.domain.interactor.login.GetSavedCredentialsUseCase;
import com.melbelia.domain.interactor.login.GetSavedCredentialsUseCase_Factory;
import com.melbelia.domain.interactor.login.IsCredentialsRemembered;
import com.melbelia.domain.interactor.login.IsCredentialsRemembered_Factory;
import com.melbelia.domain.interactor.login.SetFingerprintStatus;
import com.melbelia.domain.interactor.login.SetFingerprintStatus_Factory;
import com.melbelia.domain.interactor.login.SetRememberCredentialsStatus;
import com.melbelia.domain.interactor.login.SetRememberCredentialsStatus_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.login.LoginFragment;
import com.melbelia.presentation.modules.login.LoginFragment_MembersInjector;
import com.melbelia.presentation.modules.login.LoginPresenter;
import com.melbelia.presentation.modules.login.LoginView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Used to fill a LoginFragment's injected members; it is assigned last in initialize because it
   * needs providePresenterProvider to exist.
   */
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;
  /**
   * Shared by inject and getLoginPresenter, so both obtain presenters through the same LoginModule
   * method.
   */
  private Provider<LoginPresenter> providePresenterProvider;
  private Provider<LoginView> provideViewProvider;
  private Provider<Context> getContextProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<ThreadExecutor> provideThreadExecutorProvider;
  private Provider<MainThread> getPostExecutionThreadProvider;
  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;
  private Provider<DoLoginUseCase> doLoginUseCaseProvider;
  /**
   * This single preference repository provider feeds all five preference-backed use case factories
   * below.
   */
  private Provider<PreferenceRepository> getPreferenceRepositoryProvider;
  private Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider;
  private Provider<GetFingerprintStatus> getFingerprintStatusProvider;
  private Provider<SetFingerprintStatus> setFingerprintStatusProvider;
  private Provider<IsCredentialsRemembered> isCredentialsRememberedProvider;
  private Provider<SetRememberCredentialsStatus> setRememberCredentialsStatusProvider;

  /**
   * Private so that the only way in is Builder.build, which has already checked that both required
   * inputs are set.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call or constructor receives the value its argument fields
   * hold at that moment, so every provider must be assigned before any line that passes it on.
   * Moving the presenter factory above the login use case, for example, would hand it a null
   * provider, and the failure would only show when a presenter is requested.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = LoginModule_ProvideViewFactory.create(builder.loginModule);
    this.getContextProvider = new ContextProvider(builder.applicationComponent);
    this.navigatorProvider = Navigator_Factory.create(getContextProvider);
    this.provideThreadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.getPostExecutionThreadProvider = new MainThreadProvider(builder.applicationComponent);
    this.provideMelbeliaRepositoryProvider = new MelbeliaRepositoryProvider(builder.applicationComponent);
    // The login use case gets a no-op members injector, so it receives only its constructor
    // arguments: the thread executor, the main thread and the Melbelia repository.
    this.doLoginUseCaseProvider = DoLoginUseCase_Factory.create(MembersInjectors.<DoLoginUseCase>noOp(), provideThreadExecutorProvider, getPostExecutionThreadProvider, provideMelbeliaRepositoryProvider);
    this.getPreferenceRepositoryProvider = new PreferenceRepositoryProvider(builder.applicationComponent);
    this.getSavedCredentialsUseCaseProvider = GetSavedCredentialsUseCase_Factory.create(getPreferenceRepositoryProvider);
    this.getFingerprintStatusProvider = GetFingerprintStatus_Factory.create(getPreferenceRepositoryProvider);
    this.setFingerprintStatusProvider = SetFingerprintStatus_Factory.create(getPreferenceRepositoryProvider);
    this.isCredentialsRememberedProvider = IsCredentialsRemembered_Factory.create(getPreferenceRepositoryProvider);
    this.setRememberCredentialsStatusProvider = SetRememberCredentialsStatus_Factory.create(getPreferenceRepositoryProvider);
    // Arguments follow the parameter order of LoginModule_ProvidePresenterFactory.create, and the
    // view comes from the same LoginModule instance the builder received.
    this.providePresenterProvider = LoginModule_ProvidePresenterFactory.create(builder.loginModule, provideViewProvider, navigatorProvider, doLoginUseCaseProvider, getSavedCredentialsUseCaseProvider, getFingerprintStatusProvider, setFingerprintStatusProvider, isCredentialsRememberedProvider, setRememberCredentialsStatusProvider);
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    // The members injector was created with providePresenterProvider alone, so whatever it sets on
    // the fragment comes from that provider.
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public LoginPresenter getLoginPresenter() {
    // Each call runs LoginModule.providePresenter again with freshly requested dependencies;
    // nothing in this class keeps the previous presenter.
    return providePresenterProvider.get();
  }

  /**
   * Setters reject null right away with a NullPointerException, while build rejects an input that
   * was never set with an IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private LoginModule loginModule;
    private ApplicationComponent applicationComponent;
    private Builder() {}
    public LoginComponent build() {
      // For example, builder().applicationComponent(app).build() without loginModule throws here,
      // before the application component is checked.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
    public Builder loginModule(LoginModule loginModule) {
      // Calling this twice keeps the last module passed.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getContext to a Provider for Navigator. The component is asked
   * again on every get, and a null answer becomes a NullPointerException with the message below
   * instead of reaching Navigator.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern as ContextProvider, supplying the executor that DoLoginUseCase is
   * built with.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.provideThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges getPostExecutionThread, whose name differs from the MainThread type it returns, to the
   * login use case factory.
   */
  private static class MainThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    MainThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(applicationComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the repository the login use case is built with, re-fetched from the component on
   * every get and rejected if null.
   */
  private static class MelbeliaRepositoryProvider implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    MelbeliaRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(applicationComponent.provideMelbeliaRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs getPreferenceRepositoryProvider, which all five preference use case factories share; a
   * null answer throws instead of being passed on.
   */
  private static class PreferenceRepositoryProvider implements Provider<PreferenceRepository> {
    private final ApplicationComponent applicationComponent;

    PreferenceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceRepository get() {
      return Preconditions.checkNotNull(applicationComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
