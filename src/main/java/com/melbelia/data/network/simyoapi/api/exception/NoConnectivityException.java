/*
 * An IOException subtype, so it can be thrown from OkHttp's Interceptor.intercept, which declares
 * only IOException; the constructors just forward to IOException's.
 */
package com.melbelia.data.network.simyoapi.api.exception;

import java.io.IOException;

public class NoConnectivityException extends IOException {

	public NoConnectivityException(){}

	public NoConnectivityException(String message) {
		super(message);
	}

	public NoConnectivityException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoConnectivityException(Throwable cause) {
		super(cause);
	}
}
