package melbelia.presentation.features.personalArea.personalInfo.viewComponents

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Menu of the personal area, one row per [PersonalInfoItem]: personal data, billing address,
 * privacy and communications. A row click reports its item to the listener set through
 * setOnItemClick.
 */
class ManagePersonalInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class PersonalInfoItem(val title: Int) {
        ONE(R.string.personal_data_title),
        TWO(R.string.personal_data_billing_address_title),
        THREE(R.string.ajustes_privacidad),
        FOUR(R.string.personal_area_communications_title)
    }

    private var onItemClick: ((PersonalInfoItem) -> Unit)? = null

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        PersonalInfoItem.values().forEach { item ->
            TextView(context).apply {
                setText(item.title)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onItemClick?.invoke(item) }
                addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
    }

    fun setOnItemClick(listener: (PersonalInfoItem) -> Unit) {
        onItemClick = listener
    }
}
