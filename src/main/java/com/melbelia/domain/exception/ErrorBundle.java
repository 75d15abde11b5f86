/*
 * Carries a failure as its exception, plus a message and a code.
 */
package com.melbelia.domain.exception;

public interface ErrorBundle {
    Exception getException();
    String getErrorMessage();
    String getErrorCode();
}
