/*
 * Stores one access token in the access_token table through ORMLite, linked to one account_info
 * row by a foreign key that cannot be null. Calling an instance with an AccountInfoEntity attaches
 * the owner and returns the same object. updateToken then copies the token values from any
 * AccessToken. Both steps must happen before the row is written.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model

import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.AccessToken
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "access_token")
class AccessTokenEntity : AccessToken, (AccountInfoEntity) -> AccessTokenEntity {

    /**
     * Rebuilt on every read from the stored millisecond count, so only that number is kept in the
     * table.
     */
    override val expireTime: WeplanDate get() = WeplanDate(expireTimeInMillis)

    /**
     * With allowGeneratedIdInsert, an id that is already set is kept on insert. If it is left at
     * zero, the database assigns one.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = Field.ID)
    var id: Int = 0
        private set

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
    private var expireTimeInMillis: Long = 0

    /**
     * ORMLite stores the account row's id in id_account_info. Because this column cannot be null,
     * invoke must attach an account before the first insert.
     */
    @DatabaseField(canBeNull = false, foreign = true, columnName = Field.ID_ACCOUNT_INFO)
    private var accountInfo: AccountInfoEntity? = null

    override fun invoke(accountInfo: AccountInfoEntity): AccessTokenEntity {
        this.accountInfo = accountInfo

        return this
    }

    /**
     * Overwrites all four token values at once. The id and the account link stay as they are.
     */
    fun updateToken(accessToken: AccessToken) {
        token = accessToken.token
        refreshToken = accessToken.refreshToken
        expireTimeInMillis = accessToken.expireTime.millis
        type = accessToken.type
    }

    object Field {
        const val ID: String = "_id"
        const val TYPE: String = "type"
        const val TOKEN: String = "token"
        const val REFRESH_TOKEN: String = "refresh_token"
        const val EXPIRE_TIME: String = "expire_time"
        const val ID_ACCOUNT_INFO: String = "id_account_info"
    }
}
