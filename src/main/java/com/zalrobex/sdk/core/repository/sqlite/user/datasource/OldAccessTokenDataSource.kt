/*
 * Reads and rewrites the single access token row kept in the user database, using the DAO from the
 * base class. get sorts rows by account-info id in descending order and takes the first one, so
 * the token tied to the highest account id wins. It returns null when the query throws
 * SQLException. save calls get and then overwrites that row's token fields.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.datasource

import android.content.Context

import com.zalrobex.sdk.core.repository.sqlite.user.UserOrmLiteBasicDataSource
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccessToken
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfo
import com.zalrobex.utils.logger.Logger
import com.zalrobex.weplansdk.AccessTokenDataSource
import com.zalrobex.weplansdk.AccessTokenInfo

import java.sql.SQLException

internal class OldAccessTokenDataSource(context: Context) :
    UserOrmLiteBasicDataSource<AccessToken>(context, AccessToken::class.java),
    AccessTokenDataSource<AccessToken> {

    override fun get(): AccessToken? {
        return try {
            getDao().queryBuilder()
                .orderBy(AccessToken.Field.ID_ACCOUNT_INFO, false)
                .queryForFirst()
        } catch (e: SQLException) {
            Logger.error(e, "Error getting CellData")
            null
        }
    }

    override fun remove(token: AccessToken) {
        getDao().delete(token)
    }

    override fun save(data: Pair<AccountInfo, AccessTokenInfo>) {
        // Only an already stored token is updated
        val entityToSave = get()?.apply {
            // Copies token, refresh token, expiry and type, but leaves the row's account link
            // unchanged. The AccountInfo in data.first is not read.
            this.updateToken(data.second)
        }

        getDao().createOrUpdate(entityToSave)
    }
}
