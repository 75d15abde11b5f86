/*
 * Maps the account_info table: credentials, a creation timestamp, server-side account, line-plan
 * and device ids, and an opt-in flag. The two invoke overloads fill in the credentials and
 * creation date, or the date alone, on the same instance and return it for chaining. updateExtra,
 * updateAccountInfo and updateCredentials each copy one group of fields from another source and
 * leave the rest as they were. AccessToken rows point to these rows through their id.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.model

import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.AccountCredentials
import com.zalrobex.weplansdk.AccountExtra
import com.zalrobex.weplansdk.AccountInfoValidity
import com.zalrobex.weplansdk.SdkAccount
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "account_info")
class AccountInfo:
    AccountCredentials,
    AccountExtra,
    AccountInfoValidity,
    (String, String, WeplanDate) -> AccountInfo,
    (WeplanDate) -> AccountInfo {

    /**
     * Filled in on insert. Unlike the other fields its setter is public.
     */
    @DatabaseField(allowGeneratedIdInsert = true, columnName = Field.ID, generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = Field.USERNAME)
    override var username: String? = null
        private set

    @DatabaseField(columnName = Field.PASSWORD)
    override var password: String? = null
        private set

    @DatabaseField(columnName = Field.CREATION_TIMESTAMP)
    private var creationTimestamp: Long = 0

    override val creationDate: WeplanDate
        get() = WeplanDate(creationTimestamp)

    @DatabaseField(columnName = Field.ID_WEPLAN_ACCOUNT)
    override var weplanAccountId: Int = 0
        private set

    @DatabaseField(columnName = Field.ID_RELATION_LINE_PLAN)
    override var relationLinePlanId: Int = 0
        private set

    @DatabaseField(columnName = Field.ID_RELATION_WEPLAN_DEVICE)
    private var relationWeplanDevice: Int = 0
    override val relationWeplanDeviceId: Int
        get() = relationWeplanDevice

    @DatabaseField(columnName = Field.OPT_IN)
    override var isOptIn: Boolean = true
        private set

    override fun invoke(username: String, password: String, creationDate: WeplanDate): AccountInfo {
        this.username = username
        this.password = password
        this.creationTimestamp = creationDate.millis
        return this
    }

    /**
     * Changes only the creation date. Username and password keep whatever they held before.
     */
    override fun invoke(date: WeplanDate): AccountInfo {
        this.creationTimestamp = date.millis
        return this
    }

    fun updateExtra(accountExtra: AccountExtra) {
        weplanAccountId = accountExtra.weplanAccountId
        relationLinePlanId = accountExtra.relationLinePlanId
        relationWeplanDevice = accountExtra.relationWeplanDeviceId
        isOptIn = accountExtra.isOptIn
    }

    /**
     * Opt-in and the account id are always overwritten. Only the first active subscription is
     * used: with two subscriptions, the line-plan and device ids come from the first; with an
     * empty list, both keep their previous values.
     */
    fun updateAccountInfo(sdkAccount: SdkAccount) {
        isOptIn = sdkAccount.isOptIn
        weplanAccountId = sdkAccount.weplanAccountId

        val currentSubscription = sdkAccount.activeSdkSubscriptionList.firstOrNull()

        currentSubscription?.also { subscription ->
            relationLinePlanId = subscription.relationLinePlanId
            relationWeplanDevice = subscription.relationWeplanDeviceId
        }
    }

    /**
     * Overwrites both credentials and leaves the ids, timestamp and opt-in flag unchanged.
     */
    fun updateCredentials(accountInfo: AccountCredentials) {
        username = accountInfo.username
        password = accountInfo.password
    }

    object Field {
        const val ID = "_id"
        const val USERNAME = "username"
        const val PASSWORD = "password"
        const val CREATION_TIMESTAMP = "creation_timestamp"
        const val ID_WEPLAN_ACCOUNT = "id_weplan_account"
        const val ID_RELATION_LINE_PLAN = "id_relation_line_plan"
        const val ID_RELATION_WEPLAN_DEVICE = "id_relation_weplan_device"
        const val OPT_IN = "opt_in"
    }
}
