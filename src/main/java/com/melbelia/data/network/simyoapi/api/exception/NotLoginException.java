/*
 * Marker checked exception with no fields or message; callers tell it apart by type.
 */
package com.melbelia.data.network.simyoapi.api.exception;

public class NotLoginException extends Exception {
}
