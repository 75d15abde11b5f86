/*
 * Retrofit service for the Oblatro push backend with three calls: register a push token by PATCH,
 * unregister it by POST, and report a notification by POST. Each call returns Call<Void>, so
 * callers see only the HTTP outcome.
 */
package com.melbelia.data.network.oblatro.api;

import com.melbelia.data.network.oblatro.api.constants.OblatroApiConstants;
import com.melbelia.data.network.oblatro.model.request.PushBody;
import com.melbelia.data.network.oblatro.model.request.ReportNotificationBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface OblatroApi {

    /**
     * Only registration sets an explicit JSON content-type header. The other two rely on the
     * content type the Gson converter gives their bodies.
     */
    @Headers("Content-type: application/json")
    @PATCH(OblatroApiConstants.REGISTER_TOKEN)
    Call<Void> registerToken(@Body PushBody body);

    @POST(OblatroApiConstants.UNREGISTER_TOKEN)
    Call<Void> unregisterToken(@Body PushBody body);

    @POST(OblatroApiConstants.REPORT_NOTIFICATION)
    Call<Void> reportNotification(@Body ReportNotificationBody body);
}
