/*
 * Wraps the menu entries read from the "menu_items" key; map() returns them unchanged, and the
 * class stays open.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Menu

open class MenuItemsResponse(
    @SerializedName("menu_items") val menuList: List<Menu>,
) : AppApiResponse<List<Menu>>() {

    override fun map(): List<Menu> = menuList

}
