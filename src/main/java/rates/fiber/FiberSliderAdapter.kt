/*
 * Presents a list of fibers to LabeledSliderView, labelling each position with its informationText
 * and enabling only fibers marked available; the selection callback casts the slider item back to
 * FiberAvailable.
 */
package rates.fiber

import melbelia.entity.FiberAvailable
import melbelia.presentation.common.views.slider.LabeledSliderView

/**
 * Adapador para el slider
 */
class FiberSliderAdapter(
    private val items: List<FiberAvailable>,
    actionEvent: (FiberAvailable) -> Unit
) : LabeledSliderView.SliderAdapter({ actionEvent(it as FiberAvailable) }) {

    override fun getItem(position: Int): FiberAvailable? {
        // Out-of-range positions give null, so their label is empty and they are disabled.
        return if (position >= 0 && position < count) {
            items[position]
        } else {
            null
        }
    }

    override fun indexOfItem(item: Any): Int = items.indexOf(item)

    override val count: Int get() = items.size

    override fun getLabel(position: Int): String = getItem(position)?.informationText ?: ""

    override fun isEnabled(position: Int): Boolean {
        val item = getItem(position)

        return item?.available == true
    }
}
