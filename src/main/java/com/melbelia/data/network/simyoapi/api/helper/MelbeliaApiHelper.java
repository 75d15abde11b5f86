/*
 * Static helpers that rewrite a URL string through OkHttp's HttpUrl. getUrlSigned hashes the URL
 * with CifradoUtil.getSign and appends the result as apiSig, while addSessionIdAndSignedUrl only
 * appends publicKey and sessionId and computes no signature.
 */
package com.melbelia.data.network.simyoapi.api.helper;

import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.data.network.simyoapi.api.constants.MelbeliaApiConstants;
import com.melbelia.data.network.simyoapi.api.utils.CifradoUtil;

import okhttp3.HttpUrl;

public class MelbeliaApiHelper {

	/**
	 * Dada la url se añade el parametro apiSig correspondiente a la firma de la url
	 */
	public static String getUrlSigned(String url) {
		HttpUrl httpUrl = HttpUrl.parse(url);
		CifradoUtil cifradoUtil = new CifradoUtil();

		String apiSign = null;
		try {
			// The hash covers the URL as HttpUrl normalises it, taken before apiSig exists, so a
			// checker must strip apiSig before rehashing.
			apiSign = cifradoUtil.getSign(httpUrl.url().toString(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		httpUrl = httpUrl.newBuilder().addQueryParameter(MelbeliaApiConstants.apiSigUrlParam, apiSign).build();

		return httpUrl.url().toString();
	}

	/**
	 * Añade la clave publica y el session id a la url
	 */
	public static String addSessionIdAndSignedUrl(String session_id, String urlPath) {
		HttpUrl httpUrl = HttpUrl.parse(urlPath);
		// The encoded variants insert the values verbatim, so the caller must percent-encode
		// session_id beforehand.
		httpUrl = httpUrl.newBuilder().addEncodedQueryParameter(MelbeliaApiConstants.publicKeyUrlParam, EnvironmentConstants.publicKey).addEncodedQueryParameter(MelbeliaApiConstants.sessionUrlParam, session_id).build();
		return httpUrl.url().toString();
	}
}
