/*
 * Checked exception that carries a string error code beside the message; the constructors that
 * take no code store an empty string instead.
 */
package com.melbelia.data.network.simyoapi.api.exception;

/**
 * Excepcion de la api con su codigo de error.
 */
public class APIMelbeliaException extends Exception {

    private String errorCode;

    public APIMelbeliaException() {
        errorCode = "";
    }

    public APIMelbeliaException(String errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    /**
     * Here the code comes last, unlike the two-argument constructor, where it comes first.
     */
    public APIMelbeliaException(String message, Throwable cause, String codigoError) {
        super(message, cause);
        errorCode = codigoError;
    }

    public APIMelbeliaException(Throwable cause) {
        super(cause);
        errorCode = "";
    }

    public String getErrorCode() {
        return this.errorCode;
    }

}
