package melbelia.data.ws.api.utils.model

import q5.c_2

/**
 * The repeated password is passed as given; nothing here compares it with newPassword.
 */
data class ChangeMyPasswordRequest(
    @c_2("current_password")
    val currentPassword: String,

    @c_2("new_password")
    val newPassword: String,

    @c_2("repeat_new_password")
    val repeatNewPassword: String,
)
