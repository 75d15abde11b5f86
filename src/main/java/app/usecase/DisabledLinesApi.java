package app.usecase;

import java.util.List;

import melbelia.entity.DisabledLine;

import kotlin.coroutines.Continuation;

public interface DisabledLinesApi {
    /**
     * Takes no arguments; the list arrives through the continuation.
     */
    Object getDisabledLines(Continuation<? super List<DisabledLine>> continuation);
}
