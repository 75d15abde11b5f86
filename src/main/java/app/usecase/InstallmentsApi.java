package app.usecase;

import java.util.List;

import melbelia.entity.Installment;

import kotlin.coroutines.Continuation;

public interface InstallmentsApi {
    /**
     * Takes no subscription or customer argument, unlike the bundle and invoice calls.
     */
    Object getInstallments(Continuation<? super List<Installment>> continuation);
}
