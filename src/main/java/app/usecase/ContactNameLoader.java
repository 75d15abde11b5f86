package app.usecase;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface ContactNameLoader {
    /**
     * Needs an Android Context to resolve the name for phoneNumber.
     */
    Object loadContactName(Context context, String phoneNumber, Continuation<? super String> continuation);
}
