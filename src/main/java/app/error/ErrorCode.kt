/*
 * Base type for error codes that carry their code as a string.
 */
package app.error

abstract class ErrorCode(val code: String)
