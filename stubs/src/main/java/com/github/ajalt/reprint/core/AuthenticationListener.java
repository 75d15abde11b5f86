// Stand-in for reprint (com.github.ajalt.reprint:core), not served by the registry: the callback of
// Reprint.authenticate.
package com.github.ajalt.reprint.core;

public interface AuthenticationListener {
    void onSuccess(int moduleTag);

    void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode);
}
