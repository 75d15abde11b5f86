/*
 * Dagger factory that makes a new OblatroApiAdapter on every get call. One shared stateless
 * factory instance is returned by create.
 */
package com.melbelia.data.network.oblatro.api;

import dagger.internal.Factory;

public final class OblatroApiAdapter_Factory implements Factory<OblatroApiAdapter> {
    private static final OblatroApiAdapter_Factory INSTANCE = new OblatroApiAdapter_Factory();

    @Override
    public OblatroApiAdapter get() {
        return new OblatroApiAdapter();
    }

    public static Factory<OblatroApiAdapter> create() {
        return INSTANCE;
    }
}
