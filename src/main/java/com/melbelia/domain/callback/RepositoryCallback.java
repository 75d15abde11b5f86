/*
 * Receives either a repository result or the exception that ended the request.
 */
package com.melbelia.domain.callback;

public interface RepositoryCallback<T> {
    void onSuccess(T result);
    void onError(Exception exception);
}
