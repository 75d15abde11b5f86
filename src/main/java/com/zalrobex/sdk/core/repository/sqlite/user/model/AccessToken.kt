/*
 * Maps the access_token table: token, refresh token, type and expiry in milliseconds, plus a
 * required foreign key to an AccountInfo row. The setters are private, so only invoke, which
 * attaches the account and returns this same instance, and updateToken, which copies the fields
 * from any AccessTokenInfo, change the token.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.model

import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.AccessTokenInfo
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "access_token")
class AccessToken: AccessTokenInfo, (AccountInfo) -> AccessToken {

    @DatabaseField(allowGeneratedIdInsert = true, columnName = Field.ID, generatedId = true)
    var id: Int = 0
        private set

    /**
     * Not nullable in the table, so invoke must attach an account before the first insert.
     */
    @DatabaseField(canBeNull = false, columnName = Field.ID_ACCOUNT_INFO, foreign = true)
    private var accountInfo: AccountInfo? = null

    @DatabaseField(columnName = Field.TYPE)
    override var type: String? = null
        private set

    @DatabaseField(columnName = Field.TOKEN)
    override var token: String? = null
        private set

    @DatabaseField(columnName = Field.REFRESH_TOKEN)
    override var refreshToken: String? = null
        private set

    @DatabaseField(columnName = Field.EXPIRE_TIME)
    private var expireTimeInMillis: Long = 0L

    override val expireTime: WeplanDate
        get() = WeplanDate(expireTimeInMillis)

    override fun invoke(accountInfo: AccountInfo): AccessToken = this.apply {
        this.accountInfo = accountInfo
    }

    fun updateToken(accessToken: AccessTokenInfo) {
        token = accessToken.token
        refreshToken = accessToken.refreshToken
        // Stored as raw milliseconds and wrapped again in a WeplanDate each time expireTime is
        // read.
        expireTimeInMillis = accessToken.expireTime.millis
        type = accessToken.type
    }

    object Field {
        const val ID = "_id"
        const val ID_ACCOUNT_INFO = "id_account_info"
        const val TYPE = "type"
        const val TOKEN = "token"
        const val REFRESH_TOKEN = "refresh_token"
        const val EXPIRE_TIME = "expire_time"
    }
}
