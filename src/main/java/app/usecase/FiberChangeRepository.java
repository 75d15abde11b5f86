package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FiberChangeRepository {
    /**
     * list and otherList share a type, so swapping them still compiles.
     */
    Object changeFiber(String id, List<String> list, List<String> otherList, String value, Continuation<? super Boolean> continuation);
}
