package melbelia.data.repository.impl;

import X5.d_2;

import melbelia.data.repository.SecureStorageRepository;

/**
 * Depends on the SecureStorageRepository type, not on SecureStorageRepositoryImpl, so any
 * implementation the source returns is accepted.
 */
public final class PushNotificationRepositoryImpl_Factory implements d_2 {
  private final d_2 storageProvider;

  private PushNotificationRepositoryImpl_Factory(
      d_2 storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PushNotificationRepositoryImpl get() {
    // Throws ClassCastException if the result does not implement SecureStorageRepository.
    return newInstance((SecureStorageRepository) storageProvider.get());
  }

  public static PushNotificationRepositoryImpl_Factory create(
      d_2 storageProvider) {
    return new PushNotificationRepositoryImpl_Factory(storageProvider);
  }

  public static PushNotificationRepositoryImpl newInstance(SecureStorageRepository storage) {
    return new PushNotificationRepositoryImpl(storage);
  }
}
