/*
 * Connects the UserSession store to the repository interface: the user can be observed through
 * LiveData, or read, saved and cleared through suspend calls wrapped in bg.
 */
package melbelia.data.repository.impl

import androidx.lifecycle.LiveData
import app.dao.UserSession
import melbelia.data.repository.UserRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.User

class UserRepositoryImpl(private val userDao: UserSession) : AppRepository(), UserRepository {

    /**
     * Read straight from the session on each access rather than inside bg, so observers get the
     * session's own LiveData.
     */
    override val userLiveData: LiveData<User?>
        get() = userDao.userLiveData

    override suspend fun getUser(): User? {
        return bg { userDao.user }
    }

    override suspend fun saveUser(user: User, update: Boolean) {
        return bg {
            if (update) {
                userDao.handleUserChange(user)
            } else {
                userDao.setUser(user)
            }
        }
    }

    override suspend fun clearUserData() {
        return bg {
            userDao.clear()
        }
    }

}
