package app.dao

import melbelia.entity.Token

/**
 * The stored session tokens, one row per scope (Token.Scope.id), kept encrypted by the token
 * repository.
 */
interface TokenDao {
    fun getToken(id: Int): Token?
    fun insert(token: Token)
    fun deleteById(id: Int)
    fun clear()
}
