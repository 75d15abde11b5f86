/*
 * Persists the user profile row through a RuntimeExceptionDao taken from the shared
 * UserDatabaseHelper instance. create copies a UserInfo into a new entity, get returns the first
 * row the query yields or null, and update writes an existing entity back.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.datasource

import android.content.Context

import com.zalrobex.sdk.core.database.user.UserDatabaseHelper
import com.zalrobex.sdk.core.repository.sqlite.user.model.UserInfoEntity
import com.zalrobex.utils.logger.Logger
import com.zalrobex.weplansdk.UserInfo
import com.zalrobex.weplansdk.UserInfoDataSource
import com.j256.ormlite.dao.RuntimeExceptionDao

import java.sql.SQLException

class SqlUserInfoDataSource(context: Context): UserInfoDataSource<UserInfoEntity> {

    private val userInfoDao: RuntimeExceptionDao<UserInfoEntity, *> = UserDatabaseHelper.getInstance(context)
        .getRuntimeExceptionDao(UserInfoEntity::class.java)

    override fun create(userInfo: UserInfo) {
        // The new entity has id 0 and sync false. With a generated id, createOrUpdate therefore
        // inserts rather than replacing an existing row.
        userInfoDao.createOrUpdate(UserInfoEntity().invoke(userInfo))
    }

    override fun get(): UserInfoEntity? {
        return try {
            userInfoDao.queryBuilder().queryForFirst()
        }catch (e: SQLException) {
            Logger.error(e, "Error trying to get if data is empty")
            null
        }
    }

    override fun update(data: UserInfoEntity) {
        // An entity read through get keeps its id, so this call updates that row in place.
        userInfoDao.createOrUpdate(data)
    }
}
