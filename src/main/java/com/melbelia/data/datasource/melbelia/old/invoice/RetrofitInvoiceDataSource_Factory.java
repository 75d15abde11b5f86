package com.melbelia.data.datasource.melbelia.old.invoice;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RetrofitInvoiceDataSource from the provider's current MelbeliaApi. create()
 * only wraps the provider and performs no lookup itself.
 */
public final class RetrofitInvoiceDataSource_Factory
        implements Factory<RetrofitInvoiceDataSource> {
    private final Provider<MelbeliaApi> melbeliaApiProvider;

    public RetrofitInvoiceDataSource_Factory(Provider<MelbeliaApi> melbeliaApiProvider) {
        this.melbeliaApiProvider = melbeliaApiProvider;
    }

    @Override
    public RetrofitInvoiceDataSource get() {
        return new RetrofitInvoiceDataSource(melbeliaApiProvider.get());
    }

    public static Factory<RetrofitInvoiceDataSource> create(
            Provider<MelbeliaApi> melbeliaApiProvider) {
        return new RetrofitInvoiceDataSource_Factory(melbeliaApiProvider);
    }
}
