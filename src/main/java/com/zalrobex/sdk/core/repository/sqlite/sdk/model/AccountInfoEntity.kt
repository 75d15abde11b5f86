/*
 * Maps one account_info row through ORMLite, holding the login credentials, a creation time and
 * several linked ids, exposed through AccountInfo and AccountExtra. Calling an instance with a
 * username, password and date, or with a date alone, fills it and returns the same object so the
 * call can be chained. Later, update replaces only the credentials and updateExtra replaces only
 * the linked ids and opt-in flag. Only the millisecond count of the creation date is stored, and
 * the date object is rebuilt on each read.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model

import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.AccountExtra
import com.zalrobex.weplansdk.AccountInfo
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "account_info")
class AccountInfoEntity : AccountInfo,
                          AccountExtra,
                          (String, String, WeplanDate) -> AccountInfoEntity,
                          (WeplanDate) -> AccountInfoEntity {

    @DatabaseField(generatedId = true, columnName = Field.ID, allowGeneratedIdInsert = true)
    var id: Int = 0

    @DatabaseField(columnName = Field.CREATION_TIMESTAMP)
    private var creationTimestamp: Long = 0

    /**
     * Reads as the zero-millisecond date until one of the invoke overloads sets creationTimestamp.
     */
    override val creationDate: WeplanDate get() = WeplanDate(creationTimestamp)

    @DatabaseField(columnName = Field.USERNAME)
    override var username: String? = null
        private set

    @DatabaseField(columnName = Field.PASSWORD)
    override var password: String? = null
        private set

    @DatabaseField(columnName = Field.ID_WEPLAN_ACCOUNT)
    override var weplanAccountId: Int = 0
        private set

    @DatabaseField(columnName = Field.ID_RELATION_LINE_PLAN)
    override var relationLinePlanId: Int = 0
        private set

    /**
     * Kept private behind a read-only override, so updateExtra is the only code here that writes
     * this column.
     */
    @DatabaseField(columnName = Field.ID_RELATION_WEPLAN_DEVICE)
    private var relationWeplanDevice: Int = 0
    override val relationWeplanDeviceId: Int get() = relationWeplanDevice

    /**
     * Reads as true on a new entity until updateExtra copies a value in.
     */
    @DatabaseField(columnName = Field.OPT_IN)
    override var isOptIn: Boolean = true
        private set

    /**
     * Sets only the creation time. Username and password keep whatever they already held.
     */
    override fun invoke(date: WeplanDate): AccountInfoEntity {
        this.creationTimestamp = date.millis

        return this
    }

    /**
     * Replaces both credentials. The creation time and the extra ids are not touched.
     */
    fun update(accountInfo: AccountInfo) {
        username = accountInfo.username
        password = accountInfo.password
    }

    /**
     * Copies all four AccountExtra values, overwriting earlier ones. The credentials and creation
     * time are left unchanged.
     */
    fun updateExtra(accountExtra: AccountExtra) {
        weplanAccountId = accountExtra.weplanAccountId
        relationLinePlanId = accountExtra.relationLinePlanId
        relationWeplanDevice = accountExtra.relationWeplanDeviceId
        isOptIn = accountExtra.isOptIn
    }

    override fun invoke(username: String, password: String, creationDate: WeplanDate): AccountInfoEntity {
        this.username = username
        this.password = password
        this.creationTimestamp = creationDate.millis

        return this
    }

    object Field {
        const val ID: String = "_id"
        const val CREATION_TIMESTAMP: String = "creation_timestamp"
        const val USERNAME: String = "username"
        const val PASSWORD: String = "password"
        const val ID_WEPLAN_ACCOUNT: String = "id_weplan_account"
        const val ID_RELATION_LINE_PLAN: String = "id_relation_line_plan"
        const val ID_RELATION_WEPLAN_DEVICE: String = "id_relation_weplan_device"
        const val OPT_IN: String = "opt_in"
    }
}
