/*
 * Builds the voice-mail screen's object graph from a VoiceMailModule and an ApplicationComponent,
 * which the Builder collects and build() requires. initialize creates one Provider per dependency,
 * in dependency order. The ApplicationComponent supplies the thread executor, post-execution
 * thread, repository and Context through small adapter providers that reject null. The two
 * interactors share those same three providers, and the presenter provider combines the module's
 * view, a Navigator and both interactors. Nothing is cached: inject and getInvoiceListPresenter
 * each call the presenter provider, so each gets its own newly built presenter.
 */
package com.melbelia.presentation.modules.voicemail.di;

import android.content.Context;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.voicemail.GetVoiceMailStatus;
import com.melbelia.domain.interactor.voicemail.GetVoiceMailStatus_Factory;
import com.melbelia.domain.interactor.voicemail.SetVoiceMailStatus;
import com.melbelia.domain.interactor.voicemail.SetVoiceMailStatus_Factory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.Navigator_Factory;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.voicemail.VoiceMailFragment;
import com.melbelia.presentation.modules.voicemail.VoiceMailFragment_MembersInjector;
import com.melbelia.presentation.modules.voicemail.VoiceMailPresenter;
import com.melbelia.presentation.modules.voicemail.VoiceMailView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVoiceMailComponent implements VoiceMailComponent {
  /**
   * Assigned only in initialize and never reassigned; each provider's get() resolves its own
   * dependencies again on every call.
   */
  private Provider<GetVoiceMailStatus> getVoiceMailStatusProvider;

  private Provider<SetVoiceMailStatus> setVoiceMailStatusProvider;

  private Provider<VoiceMailView> provideViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<MainThread> getPostExecutionThreadProvider;

  private Provider<MelbeliaRepository> provideMelbeliaRepositoryProvider;

  private Provider<VoiceMailPresenter> providePresenterProvider;

  /**
   * Sets the fragment's injected fields from providePresenterProvider; it is built last because it
   * needs that provider.
   */
  private MembersInjector<VoiceMailFragment> voiceMailFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, so both builder inputs have passed their non-null checks
   * before initialize reads them.
   */
  private DaggerVoiceMailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be created after the providers it is passed. If a factory ran before its
   * inputs were assigned, it would capture still-null fields, and the failure would only show up
   * later on get().
   */
  private void initialize(final Builder builder) {

    // Returns the view the module was constructed with, so the presenter is bound to that one
    // view.
    this.provideViewProvider =
        VoiceMailModule_ProvideViewFactory.create(builder.voiceMailModule);

    this.getContextProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getContext(
            builder.applicationComponent);

    // Navigator receives the Context adapter, so the Context is fetched from the
    // ApplicationComponent each time a Navigator is built.
    this.navigatorProvider =
        Navigator_Factory.create(getContextProvider);

    this.provideThreadExecutorProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(
            builder.applicationComponent);

    this.getPostExecutionThreadProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(
            builder.applicationComponent);

    this.provideMelbeliaRepositoryProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(
            builder.applicationComponent);

    // The no-op members injector means the interactor gets only its constructor arguments and no
    // field injection. This providers-from-the-app-component setup is repeated exactly for
    // SetVoiceMailStatus.
    this.getVoiceMailStatusProvider =
        GetVoiceMailStatus_Factory.create(
            MembersInjectors.<GetVoiceMailStatus>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    this.setVoiceMailStatusProvider =
        SetVoiceMailStatus_Factory.create(
            MembersInjectors.<SetVoiceMailStatus>noOp(),
            provideThreadExecutorProvider,
            getPostExecutionThreadProvider,
            provideMelbeliaRepositoryProvider);

    // Combines the module with view, Navigator and both interactors. Each get() calls
    // providePresenter, which builds a new presenter instance.
    this.providePresenterProvider =
        VoiceMailModule_ProvidePresenterFactory.create(
            builder.voiceMailModule,
            provideViewProvider,
            navigatorProvider,
            getVoiceMailStatusProvider,
            setVoiceMailStatusProvider);

    this.voiceMailFragmentMembersInjector =
        VoiceMailFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(VoiceMailFragment voiceMailFragment) {
    // Fills the fragment's presenter with a freshly built presenter on every call.
    voiceMailFragmentMembersInjector.injectMembers(voiceMailFragment);
  }

  @Override
  public VoiceMailPresenter getInvoiceListPresenter() {
    // Returns a presenter separate from the one injected into the fragment, because the provider
    // does not cache.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private VoiceMailModule voiceMailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks the module first. A builder given only an ApplicationComponent throws
     * IllegalStateException naming VoiceMailModule, and one given only the module throws naming
     * ApplicationComponent.
     */
    public VoiceMailComponent build() {
      if (voiceMailModule == null) {
        throw new IllegalStateException(VoiceMailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoiceMailComponent(this);
    }

    public Builder voiceMailModule(VoiceMailModule voiceMailModule) {
      // A null argument fails here with NullPointerException and is never stored. The checks in
      // build() therefore only catch a setter that was never called.
      this.voiceMailModule = Preconditions.checkNotNull(voiceMailModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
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
   * Adapts one ApplicationComponent method to a Provider. get() asks the component each time and
   * throws NullPointerException with the given message if it returns null. The three classes below
   * follow the same pattern.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository implements Provider<MelbeliaRepository> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideMelbeliaRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MelbeliaRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideMelbeliaRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPostExecutionThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPostExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_provideThreadExecutor(ApplicationComponent applicationComponent) {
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
   * Supplies the Context that Navigator_Factory is built with.
   */
  private static class com_melbelia_presentation_di_components_ApplicationComponent_getContext implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
