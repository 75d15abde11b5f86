/*
 * Maps the user_info table: gender and age range stored as int codes, a birthday int, and a sync
 * flag that hasBeenSent reports. invoke and update both write the profile and reset sync to false,
 * so any profile change counts as unsent again until updateSyncStatus sets the flag. The gender
 * and ageRange properties turn the stored codes back into values with fromValue.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.model

import com.zalrobex.weplansdk.AgeRange
import com.zalrobex.weplansdk.Gender
import com.zalrobex.weplansdk.SyncableUserInfo
import com.zalrobex.weplansdk.UserInfo
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "user_info")
class UserInfoEntity: SyncableUserInfo, (UserInfo) -> UserInfoEntity {

    @DatabaseField(allowGeneratedIdInsert = true, columnName = Field.ID, generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = Field.GENDER)
    var genderValue: Int = Gender.Default.Unknown.toValue()

    @DatabaseField(columnName = Field.AGE_RANGE)
    var ageRangeValue: Int = AgeRange.Default.Unknown.toValue()

    @DatabaseField(columnName = Field.BIRTHDAY)
    var birthday: Int = 0

    @DatabaseField(columnName = Field.SYNC)
    var sync: Boolean = false

    override val ageBirth: Int
        get() = birthday

    override val ageRange: AgeRange
        get() = AgeRange.fromValue(ageRangeValue)

    override val gender: Gender
        get() = Gender.fromValue(genderValue)

    override fun hasBeenSent(): Boolean {
        return sync
    }

    override operator fun invoke(userInfo: UserInfo): UserInfoEntity {
        genderValue = userInfo.gender.toValue()
        ageRangeValue = userInfo.ageRange.toValue()
        birthday = userInfo.ageBirth
        // Cleared on every copy, so a freshly built entity is always reported as not sent.
        sync = false
        return this
    }

    override fun update(gender: Gender, ageRange: AgeRange, birthday: Int) {
        genderValue = gender.toValue()
        ageRangeValue = ageRange.toValue()
        this.birthday = birthday
        sync = false
    }

    /**
     * The only method here that can set sync to true. invoke and update only ever clear it.
     */
    override fun updateSyncStatus(sync: Boolean) {
        this.sync = sync
    }

    object Field {
        const val ID = "_id"
        const val GENDER = "gender"
        const val AGE_RANGE = "age_range"
        const val SYNC = "sync"
        const val BIRTHDAY = "birthday"
    }

}
