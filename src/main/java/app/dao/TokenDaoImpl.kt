package app.dao

import android.content.ContentValues
import androidx.room.RoomDatabase
import melbelia.entity.Token

/** Room implementation of [TokenDao] over the `token` table. */
class TokenDaoImpl(private val db: RoomDatabase) : TokenDao {

    override fun getToken(id: Int): Token? =
        db.queryFirst("SELECT * FROM token WHERE id = ?", arrayOf(id)) { c ->
            Token(
                c.getString(c.getColumnIndexOrThrow("access_token")),
                c.getString(c.getColumnIndexOrThrow("refresh_token")),
                Token.Scope.valueOf(c.getString(c.getColumnIndexOrThrow("scope")))
            ).apply { this.id = c.getInt(c.getColumnIndexOrThrow("id")) }
        }

    override fun insert(token: Token) = db.replace("token", ContentValues().apply {
        put("access_token", token.accessToken)
        put("refresh_token", token.refreshToken)
        put("scope", token.scope.name)
        put("id", token.id)
    })

    override fun deleteById(id: Int) = db.write { it.delete("token", "id = ?", arrayOf(id)) }

    override fun clear() = db.write { it.delete("token", null, null) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
