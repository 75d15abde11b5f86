package com.melbelia.data.datasource.melbelia.old.consumptions;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RetrofitConsumptionDataSource from whatever the provider returns at that
 * moment, so any sharing of MelbeliaApi is decided by the provider.
 */
public final class RetrofitConsumptionDataSource_Factory
        implements Factory<RetrofitConsumptionDataSource> {
    private final Provider<MelbeliaApi> melbeliaApiProvider;

    public RetrofitConsumptionDataSource_Factory(Provider<MelbeliaApi> melbeliaApiProvider) {
        this.melbeliaApiProvider = melbeliaApiProvider;
    }

    @Override
    public RetrofitConsumptionDataSource get() {
        return new RetrofitConsumptionDataSource(melbeliaApiProvider.get());
    }

    public static Factory<RetrofitConsumptionDataSource> create(
            Provider<MelbeliaApi> melbeliaApiProvider) {
        return new RetrofitConsumptionDataSource_Factory(melbeliaApiProvider);
    }
}
