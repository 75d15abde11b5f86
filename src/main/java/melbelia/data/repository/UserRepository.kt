/*
 * Declares suspending save, read and clear of the User, plus a LiveData view of it.
 */
package melbelia.data.repository

import androidx.lifecycle.LiveData
import melbelia.entity.User

interface UserRepository {
    suspend fun saveUser(user: User, update: Boolean = false)
    suspend fun getUser(): User?
    suspend fun clearUserData()
    val userLiveData: LiveData<User?>
}
