/*
 * Wires the forgot-password graph. The fragment module supplies the view and builds the presenter.
 * The application component supplies the context, thread executor, post-execution thread and
 * repository, which feed the use case and the navigator the presenter needs. initialize builds the
 * provider chain once, in dependency order, during build(). inject then fills the fragment's
 * presenter field through the members injector. The presenter provider does not cache, so every
 * request for a presenter builds a new one.
 */
package com.melbelia.presentation.modules.forgotpassword.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.forgotpassword.DoRememberPasswordUseCase;
import com.melbelia.domain.interactor.forgotpassword.DoRememberPasswordUseCase_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordFragment;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordPresenter;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  private Provider<ForgotPasswordView> provideViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<DoRememberPasswordUseCase> doRememberPasswordUseCaseProvider;

  private Provider<ForgotPasswordPresenter> providePresenterProvider;

  private MembersInjector<ForgotPasswordFragment> forgotPasswordFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked both dependencies.
   */
  private DaggerForgotPasswordComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters, because each create call takes providers made on earlier lines. Moving the
   * presenter factory above the use case provider would hand it a null provider.
   */
  private void initialize(final Builder builder) {  
    this.provideViewProvider = ForgotPasswordModule_ProvideViewFactory.create(builder.forgotPasswordModule);
    // The four nested providers call the application component at get() time, so its methods run
    // when an object is needed, not here.
    this.getContextProvider = new ContextProvider(builder.applicationComponent);
    this.navigatorProvider = Navigator_Factory.create(getContextProvider);
    this.provideThreadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.getPostExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    this.provideMelbeliaRepositoryProvider = new MelbeliaRepositoryProvider(builder.applicationComponent);
    // MembersInjectors.noOp() means no fields of the use case are injected after construction.
    this.doRememberPasswordUseCaseProvider = DoRememberPasswordUseCase_Factory.create(MembersInjectors.noOp(), provideThreadExecutorProvider, getPostExecutionThreadProvider, provideMelbeliaRepositoryProvider);
    this.providePresenterProvider = ForgotPasswordModule_ProvidePresenterFactory.create(builder.forgotPasswordModule, provideViewProvider, navigatorProvider, doRememberPasswordUseCaseProvider);
    this.forgotPasswordFragmentMembersInjector = ForgotPasswordFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    // Delegates to the members injector, which throws on a null fragment and otherwise sets a
    // newly built presenter.
    forgotPasswordFragmentMembersInjector.injectMembers(forgotPasswordFragment);
  }

  @Override
  public ForgotPasswordPresenter getForgotPasswordPresenter() {
    return providePresenterProvider.get();
  }

  /**
   * Both setters must be called before build(). Each setter rejects null at once, and build throws
   * IllegalStateException naming whichever one is missing.
   */
  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public ForgotPasswordComponent build() {  
      if (forgotPasswordModule == null) {
        throw new IllegalStateException(ForgotPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordComponent(this);
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModule) {  
      this.forgotPasswordModule = Preconditions.checkNotNull(forgotPasswordModule);
      return this;
    }

    /**
     * Takes the module only to null-check it. It is not stored, and the graph does not use it.
     */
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
   * Rejects a null context from the application component with NullPointerException instead of
   * passing it on.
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
   * Works like ContextProvider: each get() asks the application component again and rejects null.
   * The two providers below follow the same pattern.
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

  private static class PostExecutionThreadProvider implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {  
      return Preconditions.checkNotNull(applicationComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
