package melbelia.data.repository.impl

import app.model.ChangeType
import app.net.api.LogoutApi
import melbelia.data.repository.LogOutRepository
import melbelia.data.repository.base.AppRepository

class LogOutRepositoryImpl(
    private val logoutApi: LogoutApi
): AppRepository(), LogOutRepository{

    override suspend fun logout() {
        bg {
            logoutApi
                .logout()
                .execute()
                .let {
                    // Any response with isSuccessful false becomes a LOGOUT error; when isSuccessful is true the
                    // body is never read.
                    if(!it.isSuccessful){
                        throw manageError(ChangeType.LOGOUT, it.errorBody())
                    }
                }
        }
    }
}
