/*
 * Wires the dependent component that injects MelbeliaFirebaseIDService. It owns no module
 * instances. Its one outside binding, PreferenceRepository, is fetched from the parent
 * ApplicationComponent through a small adapter Provider. That provider feeds SetPushToken's
 * factory, which in turn feeds the members injector used by inject(). Nothing here is memoized, so
 * each injection builds a fresh SetPushToken and asks the parent for a PreferenceRepository.
 */
package com.melbelia.presentation.di.components;

import com.melbelia.domain.interactor.push.SetPushToken;
import com.melbelia.domain.interactor.push.SetPushToken_Factory;
import com.melbelia.domain.repository.PreferenceRepository;
import com.melbelia.presentation.common.service.MelbeliaFirebaseIDService;
import com.melbelia.presentation.common.service.MelbeliaFirebaseIDService_MembersInjector;
import com.melbelia.presentation.di.modules.InteractorsModule;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInteractorsComponent implements InteractorsComponent {
  private Provider<PreferenceRepository> getPreferenceRepositoryProvider;

  private Provider<SetPushToken> setPushTokenProvider;

  private MembersInjector<MelbeliaFirebaseIDService> melbeliaFirebaseIDServiceMembersInjector;

  private DaggerInteractorsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Calls back into the parent component on every get().
    this.getPreferenceRepositoryProvider =
        new ApplicationComponentPreferenceRepositoryProvider(builder.applicationComponent);
    this.setPushTokenProvider =
        SetPushToken_Factory.create(getPreferenceRepositoryProvider);
    this.melbeliaFirebaseIDServiceMembersInjector =
        MelbeliaFirebaseIDService_MembersInjector.create(setPushTokenProvider);
  }

  @Override
  public void inject(MelbeliaFirebaseIDService melbeliaFirebaseIDService) {
    // Fills the service's injected members, building a new SetPushToken for this call.
    melbeliaFirebaseIDServiceMembersInjector.injectMembers(melbeliaFirebaseIDService);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public InteractorsComponent build() {
      // Fails with IllegalStateException when applicationComponent() was never called.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInteractorsComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder interactorsModule(InteractorsModule interactorsModule) {
      // The argument is only null-checked; the module is never stored.
      Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's provision method to the Provider interface that the factories expect.
   */
  private static class ApplicationComponentPreferenceRepositoryProvider
      implements Provider<PreferenceRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentPreferenceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceRepository get() {
      // Throws NullPointerException with this message if the parent returns null.
      return Preconditions.checkNotNull(
          applicationComponent.getPreferenceRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
