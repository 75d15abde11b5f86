package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface RateSwitchRepository {
    /**
     * list and otherList share a type, so swapping them still compiles.
     */
    Object changeRate(Subscription subscription, List<String> list, List<String> otherList, Continuation<? super Boolean> continuation);
}
