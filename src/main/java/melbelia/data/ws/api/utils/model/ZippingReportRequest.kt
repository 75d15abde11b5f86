/*
 * Request body pairing a subscriber id with an action stat id.
 */
package melbelia.data.ws.api.utils.model

open class ZippingReportRequest(
    val subscriber_id: String,
    val action_stat_id: String
)
