package melbelia.data.ws.api.base.model

import json.JsonFieldName

/// {"response":{...}}
///
open class ApiDataResponse<T : Any> (
    @JsonFieldName("response") open var data: T? = null
)
