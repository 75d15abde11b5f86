/*
 * Slider adapter over (seconds, enabled) pairs that labels positions in whole minutes, with a
 * fixed label for the infinity sentinel.
 */
package app.slider

import melbelia.presentation.common.views.slider.LabeledSliderView

class MinutesSliderAdapter(
    private val items: List<Pair<Long, Boolean>>,
    private val blankZeroLabel: Boolean,
    action: (Pair<Long, Boolean>) -> Unit
) : LabeledSliderView.SliderAdapter({ @Suppress("UNCHECKED_CAST") action(it as Pair<Long, Boolean>) }) {

    override val count get() = items.size
    override fun getItem(index: Int) = items.getOrNull(index)
    override fun indexOfItem(item: Any) =
        if (item is Long) items.indexOfFirst { it.first == item } else -1

    // Item values are seconds
    override fun getLabel(position: Int) = getItem(position)?.first?.let {
            // 3600 gives 60MIN, and 90 truncates to 1MIN.
            when(it) {
                MINUTES_INFINITY_VALUE -> "ILIMITADAS" // Hardcode the value for the infinite value
                0L -> if (blankZeroLabel) "" else "0MIN"
                else -> "${it / 60}MIN"
            }
    } ?: ""

    override fun isEnabled(position: Int): Boolean {
        // Unlike the data adapter, zero values are never forced off; only the pair's own flag
        // counts.
        return getItem(position)?.second == true
    }

    companion object {
        /**
         * Matched exactly, so any other value is shown as minutes.
         */
        private const val MINUTES_INFINITY_VALUE = 2592000L
    }
}
