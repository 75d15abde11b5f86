/*
 * Supplies PushNotificationRepositoryImpl objects that depend on a SecureStorageRepository rather
 * than a network API. get() obtains it from the stored provider and passes it to newInstance.
 */
package melbelia.data.repository.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

import melbelia.data.repository.SecureStorageRepository;

public final class PushNotificationRepositoryImpl_Factory implements Factory<PushNotificationRepositoryImpl> {
  private final Provider storageProvider;

  private PushNotificationRepositoryImpl_Factory(
      Provider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PushNotificationRepositoryImpl get() {
    // Any object the provider returns that is a SecureStorageRepository passes the cast; any other
    // object throws ClassCastException.
    return newInstance((SecureStorageRepository) storageProvider.get());
  }

  public static PushNotificationRepositoryImpl_Factory create(
      Provider storageProvider) {
    return new PushNotificationRepositoryImpl_Factory(storageProvider);
  }

  public static PushNotificationRepositoryImpl newInstance(SecureStorageRepository storage) {
    return new PushNotificationRepositoryImpl(storage);
  }
}
