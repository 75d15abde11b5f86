/*
 * Delivers an interactor's result, or its failure wrapped in an ErrorBundle.
 */
package com.melbelia.domain.interactor;

import com.melbelia.domain.exception.ErrorBundle;

public interface InteractorCallback<T> {
    void onSuccess(T result);
    void onError(final ErrorBundle errorBundle);
}
