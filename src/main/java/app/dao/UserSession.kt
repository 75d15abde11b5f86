package app.dao

import androidx.lifecycle.LiveData
import melbelia.entity.User

interface UserSession {
    val user: User?
    val userLiveData: LiveData<User?>

    // Called when the stored user has the same user name; by default the new user replaces it
    fun onUserUpdated(newUser: User, storedUser: User) {
        setUser(newUser)
    }

    /**
     * Only a matching user name reaches onUserUpdated; a different name or no stored user replaces
     * the stored user outright.
     */
    fun handleUserChange(user: User) {
        val storedUser = this.user
        if (storedUser != null) {
            // If the user name is the same then update fields if needed
            if (storedUser.userName == user.userName) {
                onUserUpdated(user, storedUser)

            } else {
                // otherwise update everything
                setUser(user)
            }
        } else {
            // no user stored so update everything since it's a new user
            setUser(user)
        }
    }

    fun setUser(user: User)


    fun clear()
}
