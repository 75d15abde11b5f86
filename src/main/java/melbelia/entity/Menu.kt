package melbelia.entity

import com.google.gson.annotations.SerializedName
import app.model.MenuOption
import melbelia.entity.base.AppEntity

data class Menu(
    @SerializedName("pay_type")
    val payType: String,
    @SerializedName("sub_state")
    val activationState: String,
    @SerializedName("menu_item_elements") val items: List<Item>
) : AppEntity() {

    data class Item(
        val id: String,
        val order: Int,
        val action: String,
        @SerializedName("special_element") val special: Boolean,
        val blocked: Boolean,
        val label: String,
        val url: String,
        @SerializedName("promotional_label") val promotionalLabel: String?,
        /**
         * Contiene una lista con los items del submenu.
         * (es el mismo formato que a nivel raiz del menu)
         */
        @SerializedName("submenu") val submenuItems: List<Item>?,
        // icono de la seccion o apartado del item
        // puede ser null
        @SerializedName("icon_url") val iconUrl: String?
    ) : AppEntity() {
        /**
         * Comprueba si este item o, recursivamente, alguno de sus items de submenu tiene el id de la opcion dada.
         */
        fun containsId(menuOptionId: MenuOption): Boolean {
            // The item's own id is checked first, so a match here skips the submenu walk.
            if (id == menuOptionId.id) return true
            // A null submenu marks a leaf; an empty list gives the same false result.
            if (submenuItems == null) return false;
            // Depth-first search that stops at the first match; recursion goes as deep as the
            // submenus nest.
            for (submenuItem in submenuItems) {
                if (submenuItem.containsId(menuOptionId)) return true
            }
            return false
        }
    }
}
