/*
 * OkHttp interceptor that signs every outgoing request: it appends publicKey, hashes the resulting
 * URL with CifradoUtil.getSign, appends that hash as apiSig and forwards the rebuilt request down
 * the chain.
 */
package com.melbelia.data.network.simyoapi.api.interceptor;

import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.data.network.simyoapi.api.constants.MelbeliaApiConstants;
import com.melbelia.data.network.simyoapi.api.utils.CifradoUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request originalRequest = chain.request();
		HttpUrl newUrl = originalRequest.url().newBuilder()
				.addQueryParameter(MelbeliaApiConstants.publicKeyUrlParam, EnvironmentConstants.publicKey).build();

		CifradoUtil cifradoUtil = new CifradoUtil();
		String apiSign = null;
		try {
			// Signing after publicKey is added makes the signature cover the key parameter too.
			apiSign = cifradoUtil.getSign(newUrl.url().toString(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// apiSig is added last, so it never takes part in its own hash.
		newUrl = newUrl.newBuilder()
				.addQueryParameter(MelbeliaApiConstants.apiSigUrlParam, apiSign).build();

		Request modifiedRequest = originalRequest.newBuilder()
				.url(newUrl)
				.build();


		return chain.proceed(modifiedRequest);

	}
}
