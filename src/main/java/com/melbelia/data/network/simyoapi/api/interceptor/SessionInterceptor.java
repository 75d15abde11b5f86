/*
 * OkHttp interceptor that holds a RestApiAdapter; intercept hands each request to the next link
 * unchanged and adds no session data.
 */
package com.melbelia.data.network.simyoapi.api.interceptor;

import com.melbelia.data.network.simyoapi.api.RestApiAdapter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionInterceptor implements Interceptor {

	private RestApiAdapter restApiAdapter;

	public SessionInterceptor(RestApiAdapter restApiAdapter) {
		this.restApiAdapter = restApiAdapter;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request originalRequest = chain.request();

		// No header or query parameter is touched, so the caller gets exactly the chain's
		// response.
		return chain.proceed(originalRequest);
	}
}
