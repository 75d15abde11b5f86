package app.usecase;

import melbelia.entity.Subscription;
import melbelia.entity.config.LimitWarningSections;

import kotlin.coroutines.Continuation;

public interface ElmeTraApi {
    /**
     * The status is computed per subscription and returned as LimitWarningSections.
     */
    Object getElmeTraStatus(Subscription subscription, Continuation<? super LimitWarningSections> continuation);
}
