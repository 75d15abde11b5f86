package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ZippingReportApi {
    /**
     * event is a free String, and nothing here limits its values.
     */
    Object reportZipping(String subscriptionId, String event, Continuation<? super Unit> continuation);
}
