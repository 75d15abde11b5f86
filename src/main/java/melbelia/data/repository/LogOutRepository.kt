/*
 * Contract with a single suspend call that logs the user out and returns nothing.
 */
package melbelia.data.repository

interface LogOutRepository {

    suspend fun logout()
}
