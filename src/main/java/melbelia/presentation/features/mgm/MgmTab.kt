package melbelia.presentation.features.mgm

/**
 * Tabs of the MGM container; [id] is the tab position in its TabLayout.
 */
enum class MgmTab(val id: Int) {
    OPERATION(0),
    USE_MY_EUROS(1),
    INVITE(2);

    companion object {
        fun parseId(id: Int): MgmTab? = values().firstOrNull { it.id == id }
    }
}
