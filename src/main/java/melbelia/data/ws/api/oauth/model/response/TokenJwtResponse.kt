package melbelia.data.ws.api.oauth.model.response

import q5.c_2

/*
*   JWT Token
*/
open class TokenJwtResponse(
    // User id
    @c_2("employeeId") val userId: String,
    // Username
    @c_2("user_name") val userName: String,
    // Email
    @c_2("user_email") val userEmail: String?,
    // First Name
    @c_2("firstName") val firstName: String,
    // Last Name
    @c_2("lastName") val lastName: String?,
    // Other info
    @c_2("employeeType") var employeeType: String,
    @c_2("employeeShift") var employeeShift: String?,
    // Expiration Time
    @c_2("exp") var expirationTimeStamp: Long
)
