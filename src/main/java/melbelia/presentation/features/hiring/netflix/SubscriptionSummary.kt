package melbelia.presentation.features.hiring.netflix

/**
 * What the view model's subscriptionSummaryLiveData carries; no member of it is read yet.
 */
class SubscriptionSummary
