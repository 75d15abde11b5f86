package app.usecase

import melbelia.entity.Token

interface SessionRepository {
    /**
     * Login state is checked per Token.Scope.
     */
    suspend fun isLoggedIn(scope: Token.Scope): Boolean
}
