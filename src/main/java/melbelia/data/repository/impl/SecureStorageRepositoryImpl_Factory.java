/*
 * Supplies SecureStorageRepositoryImpl objects built from an Android Context, their only
 * dependency, which is read from the stored provider on each get() call.
 */
package melbelia.data.repository.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class SecureStorageRepositoryImpl_Factory implements Factory<SecureStorageRepositoryImpl> {
  private final Provider contextProvider;

  private SecureStorageRepositoryImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorageRepositoryImpl get() {
    // The Context is passed straight through; whether it is the application Context or another one
    // depends on the provider's binding.
    return newInstance((Context) contextProvider.get());
  }

  public static SecureStorageRepositoryImpl_Factory create(
      Provider contextProvider) {
    return new SecureStorageRepositoryImpl_Factory(contextProvider);
  }

  public static SecureStorageRepositoryImpl newInstance(Context context) {
    return new SecureStorageRepositoryImpl(context);
  }
}
