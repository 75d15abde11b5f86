/*
 * Reads example info through relative paths that carry the examples-auth/1.0.0 prefix themselves,
 * so they resolve against the base URL. Paged results come wrapped in ApiPageDataResponse, and
 * single results in ApiDataResponse.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import melbelia.data.ws.api.base.model.ApiDataResponse
import melbelia.data.ws.api.base.model.ApiPageDataResponse
import melbelia.data.ws.api.simyoapi.model.ExampleInfoListResponse
import melbelia.data.ws.api.simyoapi.model.ExampleInfoResponse

interface ExampleApi {

    /**
     * page and count are always sent, and search is dropped from the URL when null.
     */
    @GET("examples-auth/1.0.0/example/info")
    fun getExamples(
        @Query(value = "page") page: Int,
        @Query(value = "count") count: Int,
        @Query(value = "search") search: String?,
    ): Call<ApiPageDataResponse<ExampleInfoListResponse>>

    @GET("examples-auth/1.0.0/example")
    fun getExample(): Call<ApiDataResponse<ExampleInfoResponse>>

    /**
     * param becomes the last path segment after Retrofit URL-encodes it.
     */
    @GET("examples-auth/1.0.0/example/info/{param}")
    fun getExampleInfo(
        @Path(value = "param") param: String,
    ): Call<ApiDataResponse<ExampleInfoResponse>>

}
