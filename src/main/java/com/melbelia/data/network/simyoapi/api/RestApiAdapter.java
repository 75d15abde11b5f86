/*
 * Builds the single Retrofit instance for the remote service entirely inside the constructor and
 * hands it out through getRetrofit. The constructor picks an OkHttp builder by environment: a
 * plain builder for PRO and the custom TLS builder for every other value. It then applies the same
 * timeouts and interceptors to either builder, registers DateConverter with Gson for Date fields,
 * and points Retrofit at EnvironmentConstants.BASE_URL. The custom TLS builder wraps the
 * platform's default X509 trust manager and hostname verifier, so certificate and hostname checks
 * are delegated to them.
 */
package com.melbelia.data.network.simyoapi.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.data.network.simyoapi.api.converter.DateConverter;
import com.melbelia.data.network.simyoapi.api.interceptor.AuthInterceptor;
import com.melbelia.data.network.simyoapi.api.utils.NetworkConnectivityManager;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApiAdapter {

    private static final String TAG = RestApiAdapter.class.getSimpleName();

    private Retrofit retrofit;
    private NetworkConnectivityManager networkConnectivityManager;

    /**
     * Measured in seconds and applied separately to connect, read and write, so each phase gets
     * its own 60-second limit rather than sharing one total.
     */
    private static final int TIMEOUT = 60;

    /**
     * Sends OkHttp log lines to Log.d under TAG and replaces a null message with an empty string.
     */
    private HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.d(TAG, message == null ? "" : message);
        }
    };

    @Inject
    public RestApiAdapter(Context context, NetworkConnectivityManager networkConnectivityManager) {
        this.networkConnectivityManager = networkConnectivityManager;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
        // At level NONE the interceptor passes requests through without calling the logger;
        // raising the level is what makes the logger above produce output.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = null;
        // Every value other than PRO falls to the default branch, so a new environment gets the
        // custom TLS builder unless a case is added for it.
        switch (EnvironmentConstants.ENVIRONMENT){
            case PRO:
                httpClient = new OkHttpClient.Builder();
                break;
            default:
                httpClient = getUnsafeOkHttpClientBuilder();
                break;
        }
        httpClient.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        httpClient.readTimeout(TIMEOUT,TimeUnit.SECONDS);
        httpClient.writeTimeout(TIMEOUT,TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before AuthInterceptor handles it.
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(new AuthInterceptor());

        OkHttpClient client = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Every Date field in request or response JSON goes through DateConverter instead of
        // Gson's default date handling.
        gsonBuilder.registerTypeAdapter(Date.class, new DateConverter());

        // Retrofit requires BASE_URL to end with a slash so that the relative paths in MelbeliaApi
        // resolve beneath it.
        retrofit = new Retrofit.Builder()
                .baseUrl(EnvironmentConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .client(client)
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private static OkHttpClient.Builder getUnsafeOkHttpClientBuilder(){

        // Any failure while building the TLS context, including a missing default trust manager,
        // is wrapped in a RuntimeException, so the constructor throws and no adapter is created.
        try {
            // Create a trust manager that validates certificate chains with the platform defaults
            final X509TrustManager defaultTrustManager = getDefaultTrustManager();

            final TrustManager[] trustAllCerts = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            defaultTrustManager.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            defaultTrustManager.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return defaultTrustManager.getAcceptedIssuers();
                        }
                    }
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());

            // Create an ssl socket factory with our trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory);
            // Forwards each host check to the platform default verifier, so it accepts exactly the
            // hosts that verifier accepts.
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }}

    /**
     * Initialising with a null KeyStore loads the platform's default trusted certificates. The
     * first X509TrustManager found is returned, and an IllegalStateException is thrown if the
     * factory yields none.
     */
    private static X509TrustManager getDefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No default X509TrustManager");
    }
}
