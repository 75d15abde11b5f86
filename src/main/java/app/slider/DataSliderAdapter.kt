/*
 * Slider adapter over (byte count, enabled) pairs that labels each position in MB or GB and can
 * blank or disable zero entries.
 */
package app.slider

import melbelia.presentation.common.views.slider.LabeledSliderView

class DataSliderAdapter(
    private val items: List<Pair<Long, Boolean>>,
    private val blankZeroLabel: Boolean,
    private val disableZeroItems: Boolean,
    action: (Pair<Long, Boolean>) -> Unit
) : LabeledSliderView.SliderAdapter({ @Suppress("UNCHECKED_CAST") action(it as Pair<Long, Boolean>) }) {

    override val count get() = items.size
    override fun getItem(index: Int) = items.getOrNull(index)

    // Non-Long items give -1; with duplicate values the first match wins.
    override fun indexOfItem(item: Any) =
        if (item is Long) items.indexOfFirst { it.first == item } else -1

    // Item values are byte counts
    override fun getLabel(position: Int): String =
        getItem(position)?.first?.div(1024 * 1024)?.let { value ->
            when (value) {
                // Anything below 1 MiB integer-divides to 0 here, and 1536 MiB shows as 1GB after
                // truncation.
                0L -> if (blankZeroLabel || disableZeroItems) "" else "0MB"
                in 1L..1023L -> "${value}MB"
                else -> "${value / 1024}GB"
            }
        } ?: ""

    // Zero items are forced off when disableZeroItems is set, and missing positions are disabled.
    override fun isEnabled(position: Int): Boolean {
        return getItem(position)?.let { (value, enabled) ->
            if (disableZeroItems && value == 0L) false else enabled
        } ?: false
    }

    companion object
}
