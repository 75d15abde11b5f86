package app.model

/**
 * Tabs of the gigas history; [code] is the tab index.
 */
enum class GigasType(val code: Int) {
    GIGAS_WON(0),
    GIGAS_SPENT(1)
}
