/*
 * Request body for a password change; Gson maps each field to its snake_case key.
 */
package melbelia.data.ws.api.utils.model

import com.google.gson.annotations.SerializedName

data class ChangeMyPasswordRequest(
    @SerializedName("current_password")
    val currentPassword: String,

    @SerializedName("new_password")
    val newPassword: String,

    @SerializedName("repeat_new_password")
    val repeatNewPassword: String,
)
