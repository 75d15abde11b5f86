package melbelia.data.ws.api.oauth.model.response

import com.google.gson.annotations.SerializedName

/*
*   JWT Token
*/
open class TokenJwtResponse(
    // User id
    @SerializedName("employeeId") val userId: String,
    // Username
    @SerializedName("user_name") val userName: String,
    // Email
    @SerializedName("user_email") val userEmail: String?,
    // First Name
    @SerializedName("firstName") val firstName: String,
    // Last Name
    @SerializedName("lastName") val lastName: String?,
    // Other info
    @SerializedName("employeeType") var employeeType: String,
    @SerializedName("employeeShift") var employeeShift: String?,
    // Expiration Time
    @SerializedName("exp") var expirationTimeStamp: Long
)
