/*
 * Contract for the Mgm points service, covering reads of customer, image, history, pending-points
 * and exchange data, and calls that spend points. Money moves to bag, piggy bank or transfer take
 * a Float amount. Using gigas takes a Long amount plus an msisdn. Every spending call reports a
 * Boolean, and requesting a new invitation code returns its info.
 */
package melbelia.data.repository

import melbelia.entity.mgm.MgmCustomerInfo
import melbelia.entity.mgm.MgmExchangeInfo
import melbelia.entity.mgm.MgmImagesSocialInfo
import melbelia.entity.mgm.MgmInvitationCodeInfo
import melbelia.entity.mgm.MgmLegacyHistoryInfo
import melbelia.entity.mgm.MgmUsedPointsHistoryInfo
import melbelia.entity.mgm.MgmYouWillReceivePointsInfo

interface MgmRepository {
    suspend fun getMgmCustomerInformation(): MgmCustomerInfo
    suspend fun getMgmImagesInformation(): List<MgmImagesSocialInfo>
    suspend fun getMgmLegacyHistoryInformation(): MgmLegacyHistoryInfo
    suspend fun getMgmYouWillReceivePoints(): MgmYouWillReceivePointsInfo
    suspend fun getMgmExchangeData(): MgmExchangeInfo
    suspend fun sendMgmPointsToBag(amount: Float): Boolean
    suspend fun sendMgmPointsToPiggyBank(amount: Float): Boolean
    suspend fun sendMgmTransfer(amount: Float): Boolean
    suspend fun getMgmUsedPointsHistory(): MgmUsedPointsHistoryInfo
    suspend fun requestMgmNewInvitationCode(): MgmInvitationCodeInfo
    suspend fun useMgmGigas(msisdn: String, amount: Long): Boolean
}
