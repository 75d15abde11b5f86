/*
 * Supplies FileDataStore instances for injection, building a new one from the provider's current
 * Context on each get().
 */
package com.melbelia.data.datasource.melbelia.old.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDataStore_Factory implements Factory<FileDataStore> {
    private final Provider<Context> contextProvider;

    public FileDataStore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FileDataStore get() {
        // Each new FileDataStore starts with sdAccess false until setSdAccess is called.
        return new FileDataStore(contextProvider.get());
    }

    public static Factory<FileDataStore> create(Provider<Context> contextProvider) {
        return new FileDataStore_Factory(contextProvider);
    }
}
