package melbelia.presentation.common.views.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Card offering more product kinds; the screen decides where each item leads.
 */
class MoreProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Item { COMBO, FIBER, MOBILE }

    private var onItemClick: (Item) -> Unit = {}

    fun setOnItemClick(listener: (Item) -> Unit) {
        onItemClick = listener
    }
}
