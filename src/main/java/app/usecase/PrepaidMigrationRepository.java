package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.data.ws.api.simyoapi.model.ChangePrepaidToPostpaidRequest;
import melbelia.entity.Subscription;

public interface PrepaidMigrationRepository {
    /**
     * Takes both the Subscription and the request body, and reports a Boolean.
     */
    Object changePrepaidToPostpaid(Subscription subscription, ChangePrepaidToPostpaidRequest changePrepaidToPostpaidRequest, Continuation<? super Boolean> continuation);
}
