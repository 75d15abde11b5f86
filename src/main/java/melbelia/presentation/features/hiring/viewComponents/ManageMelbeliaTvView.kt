package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * List of the account options of the TV service, one row per [ManageItem]. A row click reports its
 * item to the listener set through setOnItemClick.
 */
class ManageMelbeliaTvView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class ManageItem(val title: Int) {
        CHANGE_USER(R.string.melbelia_tv_manage_change_user),
        CHANGE_PASSWORD(R.string.melbelia_tv_manage_change_password),
        PARENTAL_PIN(R.string.melbelia_tv_manage_parental_pin),
        INCLUDED_CHANNELS(R.string.melbelia_tv_manage_included_channels)
    }

    private var onItemClick: ((ManageItem) -> Unit)? = null

    private val rows: List<TextView>

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        rows = ManageItem.values().map { item ->
            TextView(context).apply {
                setText(item.title)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onItemClick?.invoke(item) }
                addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
    }

    fun setOnItemClick(listener: (ManageItem) -> Unit) {
        onItemClick = listener
    }

    fun setItemsEnabled(enabled: Boolean) {
        rows.forEach { it.isEnabled = enabled }
    }
}
