/*
 * Builds one Retrofit instance for the Oblatro endpoint in the constructor and hands it out
 * through getRetrofit, so API interfaces can be created from it. Requests go through an OkHttp
 * client that applies one timeout to connecting, reading and writing and passes through a logging
 * interceptor. Gson converts the request and response bodies.
 */
package com.melbelia.data.network.oblatro.api;

import android.util.Log;

import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.data.network.oblatro.api.constants.OblatroApiConstants;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OblatroApiAdapter {

    private Retrofit retrofit;

    /**
     * Sends interceptor output to Logcat under a fixed tag and turns null messages into empty
     * text.
     */
    private HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.d("Retrofit OBLATRO", message != null ? message : "");
        }
    };

    @Inject
    public OblatroApiAdapter() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
        // At level NONE the interceptor logs nothing, so the logger above stays idle until this
        // level is raised.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // With TIMEOUT_OBLATRO at 15, each phase of a call may take up to 15 seconds before it
        // fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(OblatroApiConstants.TIMEOUT_OBLATRO, TimeUnit.SECONDS)
                .readTimeout(OblatroApiConstants.TIMEOUT_OBLATRO, TimeUnit.SECONDS)
                .writeTimeout(OblatroApiConstants.TIMEOUT_OBLATRO, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        // The endpoint paths in OblatroApiConstants begin with a slash, so Retrofit resolves them
        // against the host root and drops any path in this base URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(EnvironmentConstants.OBLATRO_ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
