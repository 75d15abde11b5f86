package melbelia.entity.mgm

/**
 * <b>Really this class contains in same object the MgmDataInfo and MgmTransferInfo</b>
 */
data class MgmExchangeInfo(
    val mgmDataInfo: MgmDataInfo? = null,
    val mgmTransferInfo: MgmTransferInfo? = null
)
