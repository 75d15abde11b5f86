package app.usecase

interface ZippingReportApi {
    /**
     * event is a free String, and nothing here limits its values.
     */
    suspend fun reportZipping(subscriptionId: String, event: String)
}
