package melbelia.presentation.features.hiring.netflix

/**
 * Remembers whether the tariff screen was last opened from the streaming-plan screen to change the
 * mobile or the fibre tariff.
 */
object TariffChangeTracker {
    var mobileChangePending = false
        private set
    var fiberChangePending = false
        private set

    fun setMobileTariffChange(changed: Boolean) {
        mobileChangePending = changed
    }

    fun setFiberTariffChange(changed: Boolean) {
        fiberChangePending = changed
    }
}
