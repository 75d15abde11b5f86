package melbelia.data.ws.api.base.model

import com.google.gson.annotations.SerializedName

/// {"response":{...}}
///
open class ApiDataResponse<T : Any> (
    @SerializedName("response") open var data: T? = null
)
