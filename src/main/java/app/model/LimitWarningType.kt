package app.model

/**
 * Tabs of the alerts and limits screen; [code] is the tab index.
 */
enum class LimitWarningType(private val code: Int) {
    LIMITS(0),
    WARNINGS(1);

    fun code(): Int = code

    companion object {
        fun parseId(code: Int): LimitWarningType? = values().firstOrNull { it.code == code }
    }
}
