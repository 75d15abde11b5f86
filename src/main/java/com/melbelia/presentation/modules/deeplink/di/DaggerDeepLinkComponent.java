/*
 * Builds the injector for DeepLinkActivity from an ApplicationComponent. The Builder demands that
 * component, build hands the builder to the private constructor, and initialize wires a provider
 * that reads the manager from the application component into the members injector. inject then
 * only delegates to that injector, so each injection pulls the manager afresh through the
 * provider.
 */
package com.melbelia.presentation.modules.deeplink.di;

import com.melbelia.presentation.common.manager.PendingDeepLinkManager;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.deeplink.DeepLinkActivity;
import com.melbelia.presentation.modules.deeplink.DeepLinkActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeepLinkComponent implements DeepLinkComponent {
  private Provider<PendingDeepLinkManager> getPendingDeepLinkManagerProvider;

  private MembersInjector<DeepLinkActivity> deepLinkActivityMembersInjector;

  private DaggerDeepLinkComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The provider must exist before the injector, since create captures it in the next statement.
    this.getPendingDeepLinkManagerProvider =
        new com_melbelia_presentation_di_components_ApplicationComponent_getPendingDeepLinkManager(builder.applicationComponent);

    this.deepLinkActivityMembersInjector =
        DeepLinkActivity_MembersInjector.create(getPendingDeepLinkManagerProvider);
  }

  @Override
  public void inject(DeepLinkActivity activity) {
    deepLinkActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is only null-checked and then dropped, so nothing from it reaches the injected
     * fields.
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

    public DeepLinkComponent build() {
      // A build without applicationComponent fails with an IllegalStateException naming the
      // missing type, because the provider wired in initialize needs it.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeepLinkComponent(this);
    }
  }

  private static class com_melbelia_presentation_di_components_ApplicationComponent_getPendingDeepLinkManager
      implements Provider<PendingDeepLinkManager> {
    private final ApplicationComponent applicationComponent;

    com_melbelia_presentation_di_components_ApplicationComponent_getPendingDeepLinkManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PendingDeepLinkManager get() {
      // A null manager from the application component becomes a NullPointerException with this
      // message instead of being injected.
      return Preconditions.checkNotNull(
          applicationComponent.getPendingDeepLinkManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
