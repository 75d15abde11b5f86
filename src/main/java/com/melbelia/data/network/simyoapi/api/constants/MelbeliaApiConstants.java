/*
 * Query parameter names for the API signature, public key and session id.
 */
package com.melbelia.data.network.simyoapi.api.constants;

public class MelbeliaApiConstants {
	public static final String apiSigUrlParam = "apiSig";
	public static final String publicKeyUrlParam = "publicKey";
	public static final String sessionUrlParam = "sessionId";
}
