package app.model

/**
 * Tabs of the bundles screen: [id] is the tab position, [optionId] the menu option it stands for.
 */
enum class BundleType(val id: Int, private val option: MenuOption) {
    BUNDLES_EXTRA(0, MenuOption.BONOS_EXTRA),
    BUNDLES_GIFT(1, MenuOption.BONOS_REGALO);

    fun optionId(): String = option.id
}
