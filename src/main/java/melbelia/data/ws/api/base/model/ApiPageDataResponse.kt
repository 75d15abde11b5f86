package melbelia.data.ws.api.base.model

import json.JsonFieldName

/// {"data": [...], "pagination": {"page": 1, "count": 10, "total": 10}}
///
open class ApiPageDataResponse<T> (
    @JsonFieldName("data") open var data: T,
    @JsonFieldName("pagination") open var pagination: Pagination
) {
    /**
     * Mirrors the pagination object shown above; all three fields are required, non-null Ints.
     */
    class Pagination (
        var page: Int,
        var count: Int,
        var total: Int
    )
}
