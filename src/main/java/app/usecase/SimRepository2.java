package app.usecase;

import java.util.List;

import melbelia.data.ws.api.simyoapi.model.ActivateSimRequest;
import melbelia.data.ws.api.simyoapi.model.BlockUnblockRequest;
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest;
import melbelia.data.ws.api.simyoapi.model.QrSendEmailRequest;
import melbelia.entity.CatalogValue;
import melbelia.entity.EmailAddressData;
import melbelia.entity.OrderId;
import melbelia.entity.Puk;
import melbelia.entity.QrImgageStatus;
import melbelia.entity.SimStatus;

import app.model.ChangeType;

import kotlin.coroutines.Continuation;

/**
 * Each call is a Kotlin suspend function, so every Object return is either the result or the
 * suspension marker.
 */
public interface SimRepository2 {
    Object activateSim(ActivateSimRequest activateSimRequest, Continuation<? super Boolean> continuation);

    /**
     * blockSim and unBlockSim take the same BlockUnblockRequest, so only the method called decides
     * the action.
     */
    Object blockSim(BlockUnblockRequest blockUnblockRequest, Continuation<? super Boolean> continuation);

    /**
     * One request type serves both change and duplicate; changeType travels beside it and the call
     * yields an OrderId.
     */
    Object changeOrDuplicateRequest(ChangeOrDuplicateRequest changeOrDuplicateRequest, ChangeType changeType, Continuation<? super OrderId> continuation);

    Object getCountries(Continuation<? super List<CatalogValue>> continuation);

    Object getPersonalData(Continuation<? super EmailAddressData> continuation);

    Object getPuk(String id, Continuation<? super Puk> continuation);

    Object getQR(String id, Continuation<? super QrImgageStatus> continuation);

    Object getStatus(String id, Continuation<? super SimStatus> continuation);

    Object sendQR(QrSendEmailRequest qrSendEmailRequest, Continuation<? super Boolean> continuation);

    Object unBlockSim(BlockUnblockRequest blockUnblockRequest, Continuation<? super Boolean> continuation);
}
