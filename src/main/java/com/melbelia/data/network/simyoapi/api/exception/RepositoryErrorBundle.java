package com.melbelia.data.network.simyoapi.api.exception;

import com.melbelia.domain.exception.ErrorBundle;

/**
 * The ErrorBundle of a failed repository call: the exception, its message and, for API errors, the
 * code the API returned.
 */
public class RepositoryErrorBundle implements ErrorBundle {

    private final Exception exception;

    public RepositoryErrorBundle(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public String getErrorMessage() {
        return exception != null ? exception.getMessage() : "";
    }

    @Override
    public String getErrorCode() {
        return exception instanceof APIMelbeliaException ? ((APIMelbeliaException) exception).getErrorCode() : "";
    }
}
