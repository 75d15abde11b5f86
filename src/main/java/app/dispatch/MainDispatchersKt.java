/*
 * Builds the main dispatcher and reports failure. tryCreateDispatcher calls a factory and sends
 * any throwable to createDispatcherFailure. That method always throws: the missing-module
 * IllegalStateException when there is no cause, and otherwise the cause itself.
 */
package app.dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.List;

import kotlin.KotlinNothingValueException;

public abstract class MainDispatchersKt {
    public static final MissingMainDispatcher createDispatcherFailure(Throwable cause, String hintOnError) {
        if (cause == null) {
            missingMainDispatcherError();
            // missingMainDispatcherError always throws, so this line is never reached; it only
            // leaves the branch with no normal exit.
            throw new KotlinNothingValueException();
        }
        // A checked cause leaves here as it is, without being wrapped.
        throw MainDispatchersKt.<RuntimeException>sneakyThrow(cause);
    }

    /**
     * Bit 1 of i resets cause and bit 2 resets hintOnError; obj is ignored. For example, i = 2
     * keeps the cause and nulls the hint.
     */
    public static MissingMainDispatcher createDispatcherFailure$default(Throwable cause, String hintOnError, int i, Object obj) {
        if ((i & 1) != 0) {
            cause = null;
        }
        if ((i & 2) != 0) {
            hintOnError = null;
        }
        return createDispatcherFailure(cause, hintOnError);
    }

    public static final boolean isMissingDispatcher(MainCoroutineDispatcher $this$isMissingDispatcher) {
        // True only when the object returned by N0() is a MissingMainDispatcher.
        return $this$isMissingDispatcher.N0() instanceof MissingMainDispatcher;
    }

    public static final Void missingMainDispatcherError() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainCoroutineDispatcher tryCreateDispatcher(MainDispatcherFactory $this$tryCreateDispatcher, List factories) {
        try {
            return $this$tryCreateDispatcher.createDispatcher(factories);
        } catch (Throwable cause) {
            // Because createDispatcherFailure throws, this catch never returns a value; the cause
            // propagates to the caller.
            return createDispatcherFailure(cause, $this$tryCreateDispatcher.hintOnError());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so checked throwables pass without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
