package app.model

/**
 * Tabs of the recharge screen; [value] is the tab position.
 */
enum class RechargeTab(val value: Int) {
    RECHARGES(0),
    SCHEDULED(1),
    HISTORIC(2)
}
