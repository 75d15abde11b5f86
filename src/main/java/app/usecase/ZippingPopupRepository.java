package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.ZippingData;

public interface ZippingPopupRepository {
    /**
     * first and second are both Strings, so swapping them still compiles.
     */
    Object getZippingPopups(String first, String second, Continuation<? super List<ZippingData>> continuation);
}
