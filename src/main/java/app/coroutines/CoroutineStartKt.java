/*
 * Starts coroutines by resuming an intercepted continuation with Unit through
 * DispatchedContinuationKt.resumeCancellableWith, so the first step runs through the dispatcher.
 * If starting throws, the error goes to a completion continuation as a failed Result and is then
 * rethrown unchecked.
 */
package app.coroutines;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStartKt {
    /**
     * Never returns normally: th is thrown after the failed resume, and the catch passes it on
     * through rethrow.
     */
    public static final void resumeWithException(Continuation continuation, Throwable th) {
        try {
            Result.Companion instance = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
            throw th;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void startCoroutine(Continuation continuation, Continuation continuation2) {
        try {
            Continuation target = IntrinsicsKt.intercepted(continuation);
            Result.Companion instance = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(target, Result.constructor_impl(Unit.INSTANCE), null);
        } catch (Throwable th) {
            resumeWithException(continuation2, th);
        }
    }

    public static void startCoroutineCancellable$default(Function2 function2, Object obj, Continuation continuation, Function1 function1, int mask, Object unused) {
        // Bit 4 set means function1 was omitted: mask 4 yields null, while mask 0 keeps the passed
        // handler.
        if ((mask & 4) != 0) {
            function1 = null;
        }
        startCoroutineCancellable(function2, obj, continuation, function1);
    }

    public static final <R, T> void startCoroutineCancellable(Function2 function2, R receiver, Continuation<? super T> continuation, Function1 function1) {
        try {
            // Builds the coroutine from function2 and receiver, with its result going to
            // continuation, and wraps it with the context's interceptor before the Unit resume
            // starts it.
            Continuation target = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, continuation));
            Result.Companion instance = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(target, Result.constructor_impl(Unit.INSTANCE), function1);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    // Throws any throwable without having to declare it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
