/*
 * Supplies InviteAFriendRepositoryImpl objects. create keeps a provider of InviteAFriendApi, and
 * each get() obtains one and builds a fresh repository through newInstance.
 */
package melbelia.data.repository.impl;

import app.net.api.InviteAFriendApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InviteAFriendRepositoryImpl_Factory implements Factory<InviteAFriendRepositoryImpl> {
  private final Provider inviteAFriendApiProvider;

  private InviteAFriendRepositoryImpl_Factory(
      Provider inviteAFriendApiProvider) {
    this.inviteAFriendApiProvider = inviteAFriendApiProvider;
  }

  @Override
  public InviteAFriendRepositoryImpl get() {
    return newInstance((InviteAFriendApi) inviteAFriendApiProvider.get());
  }

  public static InviteAFriendRepositoryImpl_Factory create(
      Provider inviteAFriendApiProvider) {
    return new InviteAFriendRepositoryImpl_Factory(inviteAFriendApiProvider);
  }

  /**
   * Usable without a factory instance when the caller already has an InviteAFriendApi, since it
   * touches no provider.
   */
  public static InviteAFriendRepositoryImpl newInstance(InviteAFriendApi inviteAFriendApi) {
    return new InviteAFriendRepositoryImpl(inviteAFriendApi);
  }
}
