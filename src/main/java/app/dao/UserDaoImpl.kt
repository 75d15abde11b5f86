package app.dao

import android.content.ContentValues
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import melbelia.entity.User

/**
 * Room implementation of [UserSession] over the `user` table: the one signed-in user (row id 0),
 * also published as live data.
 */
class UserDaoImpl(private val db: RoomDatabase) : UserSession {

    private val liveUser = MutableLiveData<User?>(user)

    override val user: User?
        get() = db.queryFirst("SELECT * FROM user LIMIT 1", arrayOf()) { c ->
            User(
                c.getString(c.getColumnIndexOrThrow("userName")),
                c.getString(c.getColumnIndexOrThrow("firstName")),
                c.stringOrNull("lastName"),
                c.stringOrNull("email"),
                c.stringOrNull("pictureUrl"),
                c.stringOrNull("position")
            ).apply { id = c.getInt(c.getColumnIndexOrThrow("id")) }
        }

    override val userLiveData: LiveData<User?>
        get() = liveUser

    override fun setUser(user: User) {
        db.write {
            it.delete("user", null, null)
            db.replace("user", ContentValues().apply {
                put("userName", user.userName)
                put("firstName", user.firstName)
                put("lastName", user.lastName)
                put("email", user.email)
                put("pictureUrl", user.pictureUrl)
                put("position", user.position)
                put("id", user.id)
            })
        }
        liveUser.postValue(user)
    }

    override fun clear() {
        db.write { it.delete("user", null, null) }
        liveUser.postValue(null)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
