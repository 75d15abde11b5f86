package app.usecase;

import kotlin.coroutines.Continuation;

public interface FavoriteSubscriptionLoader {
    /**
     * Returns a String id, while FavoriteSubscriptionStore takes a whole Subscription.
     */
    Object loadFavoriteSubscriptionId(Continuation<? super String> continuation);
}
