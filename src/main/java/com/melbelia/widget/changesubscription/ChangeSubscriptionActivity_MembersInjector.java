/*
 * Fills the activity's @Inject presenter field from a Provider, taking a fresh get() on each
 * injection.
 */
package com.melbelia.widget.changesubscription;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSubscriptionActivity_MembersInjector implements MembersInjector<ChangeSubscriptionActivity> {
  private final Provider<ChangeSubscriptionPresenter> presenterProvider;

  public ChangeSubscriptionActivity_MembersInjector(Provider<ChangeSubscriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeSubscriptionActivity> create(Provider<ChangeSubscriptionPresenter> presenterProvider) {
    return new ChangeSubscriptionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeSubscriptionActivity instance) {
    // A null target is rejected with a NullPointerException at once, instead of failing later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant for this single field; unlike injectMembers, it does not check instance for
   * null.
   */
  public static void injectPresenter(ChangeSubscriptionActivity instance, Provider<ChangeSubscriptionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
