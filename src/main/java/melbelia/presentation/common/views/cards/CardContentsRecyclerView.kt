package melbelia.presentation.common.views.cards

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom layout for cards holding a simple recycler view
 */
open class CardContentsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2132082700,
    defStyleRes: Int = 0
) : CardContentsView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Runs after the parent's init, so header or contents layouts given in XML are kept. Defaults
     * only fill the parts still missing.
     */
    init {
        if (!hasHeader) setHeaderLayout(2131558451)
        if (!hasContents) setContentsLayout(2131558432)
        updateDivider(true)
    }

    val list: RecyclerView get() {
        // Throws if the contents layout has no view with android.R.id.list.
        return getContents(android.R.id.list)!!
    }
}
