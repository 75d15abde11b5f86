/*
 * Immutable pair of a login flag and a non-null token string.
 */
package app.model2

data class LoginModel(
    val isLogin: Boolean,
    val token: String
)
