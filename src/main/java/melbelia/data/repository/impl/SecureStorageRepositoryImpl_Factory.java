package melbelia.data.repository.impl;

import X5.d_2;

import android.content.Context;

/**
 * The only dependency is an Android Context; each get() constructs a new
 * SecureStorageRepositoryImpl with it.
 */
public final class SecureStorageRepositoryImpl_Factory implements d_2 {
  private final d_2 contextProvider;

  private SecureStorageRepositoryImpl_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorageRepositoryImpl get() {
    // Fails with ClassCastException if the source returns something that is not a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static SecureStorageRepositoryImpl_Factory create(
      d_2 contextProvider) {
    return new SecureStorageRepositoryImpl_Factory(contextProvider);
  }

  public static SecureStorageRepositoryImpl newInstance(Context context) {
    return new SecureStorageRepositoryImpl(context);
  }
}
