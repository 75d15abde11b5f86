/*
 * Holds an access and refresh token pair for one scope, and each scope carries a numeric id and
 * its codes.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

data class Token(
    @SerializedName("token") val accessToken: String = "",
    val refreshToken: String = "",
    val scope: Scope = Scope.G
) : AppEntity() {

    /**
     * Starts at scope.id but is a mutable body property, so the generated equals, hashCode and
     * toString leave it out.
     */
    var id: Int = scope.id

    fun copy() = Token(accessToken, refreshToken, scope)

    enum class Scope(val id: Int, val codes: List<String>) {
        G(
            1, listOf("id_general")
        ),
        S(2, listOf("id_sensitive"));
    }
}
