package melbelia.presentation.features.dataShare

import android.app.Application
import melbelia.entity.Menu
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Data sharing tabs: each tab shows the web page of its sub-menu item.
 */
class DataShareViewModel(app: Application) : MelbeliaAppViewModel(app) {

    /** The url of the current line's menu item with this id, searched through the sub-menus. */
    fun getTitleById(id: String): String? = findItem(CurrentUserData.currentMenu, id)?.url

    private fun findItem(items: List<Menu.Item>?, id: String): Menu.Item? {
        items?.forEach { item ->
            if (item.id == id) return item
            findItem(item.submenuItems, id)?.let { return it }
        }
        return null
    }
}
