/*
 * Maps scope codes to Token.Scope values and back.
 */
package app.scope

import melbelia.entity.Token

class ScopeMapper() {
    /**
     * Only "G" and "S" map to a scope, and any other text or null gives null.
     */
    fun stringToUserType(str: String?): Token.Scope? {
        return when (str) {
            "G" ->
                 Token.Scope.G
            "S" ->
                 Token.Scope.S
            else -> null
        }
    }

    fun userTypeToString(scope: Token.Scope): String {
        return scope.name
    }


}
