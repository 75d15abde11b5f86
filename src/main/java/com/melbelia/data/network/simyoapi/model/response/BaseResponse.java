/*
 * Generic Gson envelope: each response holds a header and a payload under the response key, and
 * subclasses fix the payload to a concrete type.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {


    @SerializedName("response")
    private T response;

    @SerializedName("header")
    private Header header;

    public T getResponse() {
        return response;
    }


    public Header getHeader() {
        return header;
    }
}
