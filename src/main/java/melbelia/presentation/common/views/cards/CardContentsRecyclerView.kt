/*
 * A card whose header and contents fall back to recycler layouts when no layout attribute was
 * given, with the divider turned on.
 */
package melbelia.presentation.common.views.cards

import melbelia.R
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
    init {
        if (!hasHeader) setHeaderLayout(R.layout.card_header_recycler_default)
        if (!hasContents) setContentsLayout(R.layout.card_contents_recycler_default)
        updateDivider(true)
    }

    val list: RecyclerView get() {
        // The !! throws if the contents layout has no view with the list id.
        return getContents(android.R.id.list)!!
    }
}
