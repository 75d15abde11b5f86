/*
 * Models a paged API reply: the data payload plus a pagination block with page, count and total,
 * read by Gson from the data and pagination keys.
 */
package melbelia.data.ws.api.base.model

import com.google.gson.annotations.SerializedName

/// {"data": [...], "pagination": {"page": 1, "count": 10, "total": 10}}
///
open class ApiPageDataResponse<T> (
    @SerializedName("data") open var data: T,
    @SerializedName("pagination") open var pagination: Pagination
) {
    class Pagination (
        var page: Int,
        var count: Int,
        var total: Int
    )
}
