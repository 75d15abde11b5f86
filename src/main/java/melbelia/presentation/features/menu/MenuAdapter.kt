/*
 * Base RecyclerView adapter for a fixed list of menu items. Every row inflates the same
 * data-binding layout, and a subclass fills each row in bindItem, which receives the typed
 * binding, the item and the shared selection listener. getIconRes maps an item's id to a drawable
 * for subclasses that want an icon per option.
 */
package melbelia.presentation.features.menu

import melbelia.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.MenuOption
import melbelia.entity.Menu

/**
 * B is the binding class that layoutId produces. onBindViewHolder casts to it without a check, so
 * the two must agree.
 */
abstract class MenuAdapter<B : ViewDataBinding>(
    private val layoutId: Int,
    private val options: List<Menu.Item>,
    val selectedOptionId: MenuOption?,
    private val listener: ItemSelectionListener
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * The holder keeps the binding as ViewDataBinding so one holder type serves every subclass;
     * onBindViewHolder recovers the typed binding.
     */
    class MenuViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemSelectionListener {
        fun onItemSelected(item: Menu.Item)
    }

    abstract fun bindItem(
        binding: B,
        menuOption: Menu.Item,
        itemSelectionListener: ItemSelectionListener
    )

    // Icon drawable for a menu option, by its id
    fun getIconRes(menuOption: Menu.Item): Int {
        // Many sub-items share the generic submenu icon. Any value not listed, including whatever
        // parseId returns for an id it does not know, gets ic_menu_default.
        return when (MenuOption.parseId(menuOption.id)) {
            MenuOption.INICIO -> R.drawable.ic_menu_inicio
            MenuOption.CONTRATAR_LINEAS_O_FIBRA -> R.drawable.ic_menu_contratar
            MenuOption.CONSUMO -> R.drawable.ic_menu_consumo
            MenuOption.TOTAL,
            MenuOption.DATOS,
            MenuOption.LLAMADAS,
            MenuOption.SMS_MMS,
            MenuOption.PROMO1,
            MenuOption.CANJEAR,
            MenuOption.MOVILES,
            MenuOption.OTROS,
            MenuOption.PENDIENTE,
            MenuOption.MIS_PLAZOS,
            MenuOption.MI_TARJETA_SIM,
            MenuOption.NETFLIX_WEBVIEW,
            MenuOption.AVISOS_Y_LIMITES,
            MenuOption.CONTESTADOR,
            MenuOption.ROAMING,
            MenuOption.PREGUNTAS_FRECUENTES,
            MenuOption.BONOS_EXTRA,
            MenuOption.BONOS_REGALO,
            MenuOption.PROGRAMADAS,
            MenuOption.HISTORIAL -> R.drawable.ic_menu_submenu
            MenuOption.RECARGAS -> R.drawable.ic_menu_recargas
            MenuOption.FACTURAS -> R.drawable.ic_menu_facturas
            MenuOption.TARIFA -> R.drawable.ic_menu_tarifa
            MenuOption.BONOS -> R.drawable.ic_menu_bonos
            MenuOption.INVITA_A_UN_AMIGO -> R.drawable.ic_menu_invita_amigo
            MenuOption.TIENDA -> R.drawable.ic_menu_tienda
            MenuOption.GESTIONES -> R.drawable.ic_menu_gestiones
            MenuOption.CONFIGURACION -> R.drawable.ic_menu_configuracion
            MenuOption.INFORMACION -> R.drawable.ic_menu_informacion
            MenuOption.AYUDA -> R.drawable.ic_menu_ayuda
            MenuOption.CONTACTO -> R.drawable.ic_menu_contacto
            MenuOption.COMPARTIR_GIGAS -> R.drawable.ic_menu_compartir_gigas
            MenuOption.NETFLIX,
            MenuOption.TV -> R.drawable.ic_menu_tv
            else -> R.drawable.ic_menu_default
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        // viewType is ignored because every row uses layoutId.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // options is private and read-only here, so the count stays as it was passed to the
        // constructor.
        return options.size
    }

    override fun onBindViewHolder(
        holder: MenuViewHolder,
        position: Int
    ) {
        val option = options[position]
        // The cast is unchecked because B is erased at runtime. A wrong layoutId only fails later,
        // where the subclass uses members of its concrete binding.
        @Suppress("UNCHECKED_CAST")
        bindItem(holder.binding as B, option, listener)
    }
}
