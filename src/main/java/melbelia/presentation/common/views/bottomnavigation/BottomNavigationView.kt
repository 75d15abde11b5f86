package melbelia.presentation.common.views.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.view.children
import kotlin.math.min
import app.menu.MenuOptionItemView
import app.model.MenuOption

/**
 * A horizontal bar that accepts [MenuOptionItemView] as children items. These are arranged evenly
 * along the full width of the parent view, and can be recreated to change the selection state, the
 * order or the items themselves.
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds at most five options, in the given order; populateItems builds one child view per
     * entry.
     */
    private var menuItems: List<MenuOption> = listOf()
    /**
     * Every assignment refreshes the selected flag on each child, including when set
     * programmatically, where canSelect is never consulted.
     */
    var selectedOptionId: MenuOption? = null
        set(value) {
            field = value
            updateSelectedState()
        }

    var listener: OptionSelectionListener? = null

    init {
        orientation = HORIZONTAL
    }

    /**
     * Clears the current selection.
     */
    fun clearSelection() {
        selectedOptionId = null
    }

    /**
     * Sets the menu options, keeping at most the first five of them.
     */
    fun setMenuItems(items: List<MenuOption>) {
        // Keeps the first five entries: seven options give five children, three give three. An
        // empty list clears the bar after the exit animation.
        menuItems = if (items.isEmpty()) listOf() else items.subList(0, min(5, items.size))
        // Populate the view hierarchy when the list is set for the first time
        if (childCount == 0) {
            populateItems()
            return
        }
        // Otherwise hide the current items and rebuild them once the last animation ends
        children.forEachIndexed { index, childView ->
            val exitAnimation = AnimationUtils.loadAnimation(context, melbelia.R.anim.bottom_nav_item_exit)
            // Only the last child gets the end listener, so the rebuild runs once per call rather
            // than once per child.
            if (index == childCount - 1) {
                exitAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // Reads menuItems when the animation ends, so a newer list set in between
                        // is the one that gets built.
                        populateItems()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
            childView.startAnimation(exitAnimation)
        }
    }

    private fun createItemView(itemId: MenuOption): MenuOptionItemView {
        return MenuOptionItemView(context, null, 2132083308).apply {
            menuOptionId = itemId
        }
    }

    private fun updateSelectedState() {
        children.forEach {
            if (it is MenuOptionItemView) {
                // Identity comparison: a child is selected only when it holds the very same
                // instance as selectedOptionId.
                it.bottomViewSelected = selectedOptionId === it.menuOptionId
            }
        }
    }

    fun populateItems() {
        removeAllViews()
        menuItems.forEach { itemId ->
            val itemView = createItemView(itemId).apply {
                setOnClickListener { view ->
                    val navigationView = this@BottomNavigationView
                    // Clicks on a view without an option id are ignored.
                    val optionId = (view as? MenuOptionItemView)?.menuOptionId
                    if (optionId != null) {
                        val currentOptionId = navigationView.selectedOptionId
                        if (currentOptionId !== optionId) {
                            // Without a listener a click never changes the selection.
                            navigationView.listener?.let { listener ->
                                if (listener.canSelect(optionId)) {
                                    navigationView.selectedOptionId = optionId
                                }
                            }
                        } else {
                            // The non-null assertion holds because currentOptionId is identical to
                            // the non-null optionId here.
                            navigationView.listener?.onReselected(currentOptionId!!)
                        }
                    }
                }
                // Zero width with weight 1 splits the bar's width evenly among the items.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            }
            val enterAnimation = AnimationUtils.loadAnimation(context, melbelia.R.anim.bottom_nav_item_enter)
            addView(itemView)
            itemView.startAnimation(enterAnimation)
        }
        // New children are created without selection, so the current selection is reapplied to
        // them.
        updateSelectedState()
    }

    /**
     * Listener for menu option selection:
     *
     * 1. [canSelect]: Determines whether to allow the selection of an item or not.
     * 2. [onReselected]: Called when the already selected menu option is pressed again.
     */
    interface OptionSelectionListener {
        /**
         * Asked before a clicked, unselected option becomes selected; returning false leaves the
         * selection as it is.
         */
        fun canSelect(option: MenuOption): Boolean
        fun onReselected(option: MenuOption)
    }
}
