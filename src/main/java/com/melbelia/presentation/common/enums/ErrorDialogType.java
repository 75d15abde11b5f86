/*
 * Lists error dialog variants: default, retry, cancelable retry and close session.
 */
package com.melbelia.presentation.common.enums;

public enum ErrorDialogType {
    DEFAULT,
    RETRY,
    RETRY_CANCELABLE,
    CLOSE_SESSION
}
