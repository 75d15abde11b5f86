/*
 * Turns SdkConfig objects into entities for storage and reads back the first stored row. create
 * only builds an entity. save passes a newly built entity to saveRaw on every call. get returns
 * whatever getFirst yields.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.datasource

import android.content.Context
import com.zalrobex.sdk.core.repository.sqlite.sdk.SdkDataOrmLiteBasicDataSource
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkConfigEntity
import com.zalrobex.weplansdk.SdkConfig
import com.zalrobex.weplansdk.SdkConfigRepository

class SqlSdkConfigDataSource(context: Context) :
    SdkDataOrmLiteBasicDataSource<SdkConfigEntity>(context, SdkConfigEntity::class.java), SdkConfigRepository {

    override fun create(config: SdkConfig): SdkConfigEntity =
        SdkConfigEntity().invoke(config = config)

    override fun save(config: SdkConfig) {
        saveRaw(create(config))
    }

    override fun get(): SdkConfigEntity? = getFirst()

}
