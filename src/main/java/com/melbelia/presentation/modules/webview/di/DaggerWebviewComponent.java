/*
 * Wires the web view screen's dependencies. The builder collects a WebviewModule and an
 * ApplicationComponent, initialize turns them into a chain of providers, and inject passes the
 * fragment to a members injector built on the presenter provider. The thread executor, main thread
 * and both repositories come from the ApplicationComponent through small adapter classes. The
 * session and autologin use cases are built from those, and the presenter is built from the view
 * plus the two use cases. The ApplicationComponent is not queried while the chain is being built,
 * only when some provider's get runs.
 */
package com.melbelia.presentation.modules.webview.di;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.splash.DoAutologinUseCase_Factory;
import com.melbelia.domain.interactor.webview.GetSessionData;
import com.melbelia.domain.interactor.webview.GetSessionData_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.webview.WebAppFragment;
import com.melbelia.presentation.modules.webview.WebAppFragment_MembersInjector;
import com.melbelia.presentation.modules.webview.WebAppPresenter;
import com.melbelia.presentation.modules.webview.WebAppView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWebviewComponent implements WebviewComponent {
  /**
   * Created last in initialize because it needs the presenter provider; inject delegates to it.
   */
  private MembersInjector<WebAppFragment> webAppFragmentMembersInjector;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<PreferenceRepository> getPreferenceRepositoryProvider;

  private Provider<GetSessionData> getSessionDataProvider;

  private Provider<DoAutologinUseCase> doAutologinUseCaseProvider;

  /**
   * Returns the view held by the WebviewModule, the same instance on every call.
   */
  private Provider<WebAppView> provideViewProvider;

  private Provider<WebAppPresenter> providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked both required
   * inputs.
   */
  private DaggerWebviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order: each one is built after the providers it is
    // given, which are stored by reference and only called later.
    this.provideViewProvider = WebviewModule_ProvideViewFactory.create(builder.webviewModule);

    // Each adapter only stores the ApplicationComponent; the component's method runs when get is
    // called, not here.
    this.provideThreadExecutorProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(
            builder.applicationComponent);

    this.getPostExecutionThreadProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(
            builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(
            builder.applicationComponent);

    this.getPreferenceRepositoryProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository(
            builder.applicationComponent);

    // noOp means no members are injected into GetSessionData after construction. It receives the
    // executor, the main thread and both repositories.
    this.getSessionDataProvider =
        GetSessionData_Factory.create(
            MembersInjectors.<GetSessionData>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider,
            getPreferenceRepositoryProvider);

    // Same inputs as the session use case except the preference repository.
    this.doAutologinUseCaseProvider =
        DoAutologinUseCase_Factory.create(
            MembersInjectors.<DoAutologinUseCase>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    // Each get on this factory calls WebviewModule.providePresenter, which builds a new
    // WebAppPresenterImpl.
    this.providePresenterProvider =
        WebviewModule_ProvidePresenterFactory.create(
            builder.webviewModule,
            provideViewProvider,
            getSessionDataProvider,
            doAutologinUseCaseProvider);

    this.webAppFragmentMembersInjector = WebAppFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(WebAppFragment fragment) {
    // Delegates to the members injector that initialize built from the presenter provider.
    webAppFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the component's inputs. Setters reject null at once, and build rejects any required
   * input that was never set.
   */
  public static final class Builder {
    private WebviewModule webviewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public WebviewComponent build() {
      // Both checks throw IllegalStateException naming the missing type, so calling build without
      // webviewModule fails before any provider exists.
      if (webviewModule == null) {
        throw new IllegalStateException(
            WebviewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebviewComponent(this);
    }

    public Builder webviewModule(WebviewModule webviewModule) {
      // checkNotNull throws NullPointerException here, so a null module fails at the setter rather
      // than later.
      this.webviewModule = Preconditions.checkNotNull(webviewModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // Optional to call: build does not require it, and the argument is only null-checked.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts provideThreadExecutor to a Provider; a null result throws NullPointerException with the
   * message below instead of entering the graph.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideThreadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getPostExecutionThread; each get asks the component again.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread
      implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPostExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the repository method, with the same null rejection.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository
      implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideMelbeliaRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getPreferenceRepository, with the same null rejection.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository
      implements Provider<PreferenceRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPreferenceRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPreferenceRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
