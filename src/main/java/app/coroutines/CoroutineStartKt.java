package app.coroutines;

import F6.j_2;

import app.unsigned.C_2;
import app.unsigned.n_2;
import app.unsigned.o_2;

import coroutines.context.e_2;

import g6.b_2;

import p6.l_2;
import p6.p_2;

public abstract class CoroutineStartKt {
    /**
     * Resumes continuation with th as a failure, then rethrows th unchecked. If resumeWith itself
     * throws, that throwable propagates instead.
     */
    public static final void resumeWithException(e_2 continuation, Throwable th) {
        try {
            n_2.a_2 instance = n_2.d;
            continuation.resumeWith(n_2.constructor_impl(o_2.a(th)));
            throw th;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void startCoroutine(e_2 continuation, e_2 continuation2) {
        try {
            e_2 target = b_2.c(continuation);
            n_2.a_2 instance = n_2.d;
            j_2.b(target, n_2.constructor_impl(C_2.a), null, 2, null);
        } catch (Throwable th) {
            // Any throw while starting is passed to continuation2 as a failure, then still
            // propagates.
            resumeWithException(continuation2, th);
        }
    }

    public static void startCoroutineCancellable$default(p_2 function2, Object obj, e_2 continuation, l_2 function1, int mask, Object unused) {
        // Bit 4 of mask means function1 was omitted, so it defaults to null. Other bits are
        // ignored.
        if ((mask & 4) != 0) {
            function1 = null;
        }
        startCoroutineCancellable(function2, obj, continuation, function1);
    }

    public static final <R, T> void startCoroutineCancellable(p_2 function2, R receiver, e_2<? super T> continuation, l_2 function1) {
        try {
            e_2 target = b_2.c(b_2.a(function2, receiver, continuation));
            n_2.a_2 instance = n_2.d;
            j_2.resumeCancellableWith(target, n_2.constructor_impl(C_2.a), function1);
        } catch (Throwable th) {
            // Failures while creating or resuming the target are delivered to continuation and
            // then rethrown.
            resumeWithException(continuation, th);
        }
    }

    // Throws any throwable without having to declare it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
