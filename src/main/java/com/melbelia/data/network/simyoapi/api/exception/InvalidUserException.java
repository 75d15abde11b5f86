/*
 * Checked exception without message or state; its type alone carries meaning.
 */
package com.melbelia.data.network.simyoapi.api.exception;

public class InvalidUserException extends Exception {
}
