package melbelia.data.repository.impl;

import app.net.api.InviteAFriendApi;

import X5.d_2;

/**
 * Each get() builds a new InviteAFriendRepositoryImpl; no instance is kept between calls.
 */
public final class InviteAFriendRepositoryImpl_Factory implements d_2 {
  private final d_2 inviteAFriendApiProvider;

  private InviteAFriendRepositoryImpl_Factory(
      d_2 inviteAFriendApiProvider) {
    this.inviteAFriendApiProvider = inviteAFriendApiProvider;
  }

  @Override
  public InviteAFriendRepositoryImpl get() {
    // A ClassCastException here means the source passed to create() does not yield an
    // InviteAFriendApi.
    return newInstance((InviteAFriendApi) inviteAFriendApiProvider.get());
  }

  public static InviteAFriendRepositoryImpl_Factory create(
      d_2 inviteAFriendApiProvider) {
    return new InviteAFriendRepositoryImpl_Factory(inviteAFriendApiProvider);
  }

  public static InviteAFriendRepositoryImpl newInstance(InviteAFriendApi inviteAFriendApi) {
    return new InviteAFriendRepositoryImpl(inviteAFriendApi);
  }
}
