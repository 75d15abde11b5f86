/*
 * Fetches ExampleInfo from ExampleApi, with or without a string parameter, by executing each call
 * synchronously inside bg and passing the raw response to getResponseData, whose result is
 * returned.
 */
package melbelia.data.repository.impl

import app.net.api.ExampleApi
import melbelia.data.repository.MelbeliaRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.ExampleInfo

class MelbeliaRepositoryImpl(private val melbeliaApi: ExampleApi) : AppRepository(), MelbeliaRepository {

    override suspend fun getExample(): ExampleInfo {
        return bg {
            getResponseData(melbeliaApi.getExample().execute())
        }
    }

    /**
     * This overload sends param to a different endpoint, getExampleInfo, rather than getExample.
     */
    override suspend fun getExample(param: String): ExampleInfo {
        return bg {
            getResponseData(melbeliaApi.getExampleInfo(param).execute())
        }
    }

}
