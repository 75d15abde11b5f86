package melbelia.presentation.common.views.slider

import androidx.core.view.doOnLayout
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.google.android.material.slider.Slider
import app.ui.binding.SliderBinding
import melbelia.R

/**
 * A vertical layout holding the slider, a progress bar drawn as its fill, and a row of labels.
 * Adapter index i maps to slider value i; with exactly one entry the range becomes 0..1 and the
 * thumb is held at 1.
 */
class LabeledSliderViewCharSequence @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2132082700,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in init by inflating the layout into this view.
     */
    lateinit var binding: SliderBinding

    private val selectedLabelLiftPx: Float by lazy { resources.getDimension(R.dimen.slider_label_vertical_padding_selected) }

    private var awaitingLayout: Boolean = false

    /** Indicates if the label for the selected value should be lifted. */
    var liftSelectedLabel: Boolean = false
        set(value) {
            // These setters re-apply state at once and may run before an adapter exists. The
            // methods they call then return early or show an empty fill.
            field = value; updateLabelTexts()
        }

    /** If true, the progress fill starts with a leading filled space before the first position. */
    var showLeadingFilledSpace: Boolean = false
        set(value) {
            field = value; updateProgress()
        }

    /** Currently selected position (index). Use [setSliderPosition] to also update the slider. */
    var selectedPosition: Int = -1
        set(value) {
            field = value; updateLabelTexts()
        }

    var onValueChangeListener: ((Int, CharSequence) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_labeled_slider, this, true)
        val thumbRadius = resources.getDimensionPixelSize(R.dimen.m3_radio_button_icon_size)
        binding.slider.setThumbRadius(thumbRadius)
        val thumbDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_drag_handle)!!
        binding.slider.setCustomThumbDrawable(thumbDrawable)
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            private var start = -1
            override fun onStartTrackingTouch(slider: Slider) {
                // Remembered so that a drag ending on an unselectable position can snap back here.
                start = selectedPosition
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // With no adapter, count is 0 and flow reaches the check below, where the position
                // is kept and nothing is selected.
                val count = adapter?.count ?: 0
                // A single position keeps the thumb at 1 and selects index 0
                if (count == 1) {
                    if (binding.slider.value != 1f) binding.slider.value = 1f
                    selectItem(0)
                    return
                }
                if (adapter == null || adapter?.isSelectable(selectedPosition) == true) {
                    adapter?.select(selectedPosition)
                } else {
                    selectItem(start)
                }
            }
        })
        binding.slider.addOnChangeListener { _, value, _ ->
            val count = this.adapter?.count ?: 0
            if (count == 1) {
                // If the slider value drifts, pin it back to 1
                if (binding.slider.value != 1f) binding.slider.value = 1f
                selectItem(0)
            } else {
                // Converting to Int truncates, so a value between two positions selects the lower
                // index.
                selectItem(value.toInt())
            }
        }
    }

    /** Simple adapter-like contract for label content. */
    abstract class Adapter(
        private val action: (Any) -> Unit
    ) {
        abstract val count: Int
        abstract fun getLabel(position: Int): CharSequence
        val isEmpty: Boolean get() = count == 0

        /**
         * The position may not be eligible for selection.
         */
        open fun isSelectable(position: Int): Boolean = true

        /**
         * Get the value at [position].
         * @return value or null if there was none.
         */
        abstract fun getItem(position: Int): Any?

        fun select(position: Int) {
            val item = getItem(position)
            // A null item is never passed to the action, so selecting past the end does nothing.
            if (item != null) action(item)
        }
    }

    class ListAdapter(
        private val items: List<CharSequence>,
        action: (Any) -> Unit
    ) : Adapter(action) {
        override val count: Int get() = items.size
        override fun getLabel(position: Int) = items[position]
        /**
         * getOrNull makes out-of-range selection silent, while getLabel throws for the same index.
         */
        override fun getItem(position: Int): CharSequence? = items.getOrNull(position)
    }

    /**
     * Update the labels in the layout by creating new TextViews anchored with Guidelines.
     */
    private fun updateLabels() {
        val adapter = this.adapter
        if (adapter == null) {
            binding.labelContainer.removeAllViews()
            return
        }
        val blockedLayout = (binding.slider.width <= 0 || binding.slider.trackWidth <= 0)
        // awaitingLayout keeps repeated calls before measurement from queuing more than one
        // deferred rebuild.
        if (blockedLayout && !awaitingLayout) {
            awaitingLayout = true
            // Re-run once the underlying slider has been measured so we can
            // compute label placement based on its width.
            binding.slider.post {
                awaitingLayout = false
                // The rebuild waits for the slider's layout, after texts are synced; a slider that
                // is not shown (width 0) is rebuilt once it is laid out, not polled meanwhile.
                binding.slider.doOnLayout { updateLabels() }
                updateLabelTexts()
            }
            return
        }
        // Clean up any previously added guidelines/labels then rebuild
        binding.labelContainer.removeAllViews()
        val count = adapter.count
        val lastIndex = count - 1
        if (count == 1) {
            // With a single position, pin the slider thumb to the end
            // and place the label beside it.
            binding.slider.valueFrom = 0f
            binding.slider.valueTo = 1f
            binding.slider.value = 1f
            binding.slider.isEnabled = true
            binding.slider.isClickable = false
            binding.slider.isFocusable = false
            binding.slider.isFocusableInTouchMode = false
            updateProgress()
            // Guideline near the end of the track, inset by two thirds of the track padding
            binding.labelContainer.removeAllViews()
            val containerWidth = binding.slider.width.toFloat()
            val trackPadding = (containerWidth - binding.slider.trackWidth) / 2f
            // For example, a 400 px slider with a 340 px track has padding 30 and label width 20,
            // so the guideline sits at (400 - 20) / 400 = 0.95.
            val labelWidth = trackPadding * 2f / 3f
            val g = Guideline(context)
            g.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                orientation = ConstraintLayout.LayoutParams.VERTICAL
                guidePercent = (containerWidth - labelWidth) / containerWidth
            }
            g.id = View.generateViewId()
            binding.labelContainer.addView(g)
            val tv = TextView(context).apply {
                text = adapter.getLabel(0)
                setTextColor(ContextCompat.getColor(context, R.color.primary))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                contentDescription = text
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // End the label at the guideline, aligned to the top of the parent
                    endToEnd = g.id
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
                id = View.generateViewId()
                // The tag holds the adapter index; updateLabelTexts reads it back as an Int.
                tag = 0 // keep index
                translationY = if (liftSelectedLabel) -selectedLabelLiftPx else 0f
            }
            binding.labelContainer.addView(tv)
            return
        }
        // For 2+ positions, configure slider range exactly to adapter size
        binding.slider.isEnabled = true
        binding.slider.isClickable = true
        binding.slider.isFocusable = true
        binding.slider.isFocusableInTouchMode = true
        binding.slider.valueFrom = 0f
        binding.slider.valueTo = lastIndex.toFloat()
        // Clamp the current value into the new range
        binding.slider.value = binding.slider.value.coerceIn(0f, lastIndex.toFloat())
        updateProgress()
        // First label at the start
        addLabel(position = 0, gravity = Gravity.START)
        // Last label at the end
        addLabel(position = lastIndex, gravity = Gravity.END)
        // Middle labels centered on their positions along the track
        for (i in 1 until lastIndex) {
            addLabel(position = i)
        }
    }

    /**
     * Adds one vertical guideline and one label for the position. A START label begins at the
     * guideline, an END label ends at it, and any other label is centred on it by constraining
     * both sides.
     */
    private fun addLabel(
        position: Int,
        gravity: Int = Gravity.CENTER_HORIZONTAL
    ) {
        val adapter = this.adapter ?: return
        val count = adapter.count
        if (count <= 0) return

        // Current track metrics (in pixels) for percent guidelines
        val sliderLeft = binding.slider.left.toFloat()
        val containerWidth = binding.slider.width.toFloat()
        val trackWidth = binding.slider.trackWidth.toFloat()
        // The fallback of 1 keeps the divisions below from dividing by zero before measurement.
        val sliderWidth = if (containerWidth > 0f) containerWidth else 1f
        val trackInnerWidth = if (trackWidth > 0f) trackWidth else 0f
        // Reference width: the label container, else this view, else the slider's right edge.
        val referenceWidth = binding.labelContainer.width.toFloat().takeIf { it > 0f }
            ?: width.toFloat().takeIf { it > 0f }
            ?: (sliderLeft + sliderWidth)

        val trackPadding = (sliderWidth - trackInnerWidth) / 2f
        val labelWidth = trackPadding * 2f / 3f

        // Guideline percent, clamped to [0..1]
        val percent = when (gravity) {
            // For a 400 px slider with a 340 px track, START gives 20 / 400 = 0.05 and END gives
            // 0.95. For index 2 of 5, with sliderLeft 0 and a 400 px reference, the middle case
            // gives (2 * 340 / 4 + 30) / 400 = 0.5, the track centre. coerceAtLeast(1) avoids
            // dividing by zero when count is 1.
            Gravity.START -> labelWidth / sliderWidth
            Gravity.END -> (sliderWidth - labelWidth) / sliderWidth
            else -> (sliderLeft + position * trackInnerWidth / (count - 1).coerceAtLeast(1) + trackPadding) / referenceWidth
        }.coerceIn(0f, 1f)

        // Vertical guideline anchored to container
        val g = Guideline(context)
        g.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            orientation = ConstraintLayout.LayoutParams.VERTICAL
            guidePercent = percent
        }
        g.id = View.generateViewId()
        binding.labelContainer.addView(g)

        val tv = TextView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                when (gravity) {
                    Gravity.START -> {
                        startToStart = g.id
                    }

                    Gravity.END -> {
                        endToEnd = g.id
                    }

                    else -> {
                        startToStart = g.id
                        endToEnd = g.id
                    }
                }
            }
            text = adapter.getLabel(position)
            setTextColor(ContextCompat.getColor(context, R.color.primary))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            contentDescription = text
            id = View.generateViewId()
            tag = position
            translationY = if (liftSelectedLabel && position == selectedPosition) {
                -selectedLabelLiftPx
            } else 0f
        }
        binding.labelContainer.addView(tv)
    }

    /**
     * Select the slider to this position only if an Adapter has been set.
     */
    fun setSliderPosition(position: Int) {
        // With no adapter, or an empty one, the slider is left untouched.
        val count = this.adapter?.count ?: return
        if (count <= 0) return
        if (count == 1) {
            // Single tick: keep fixed and select 0
            binding.slider.value = 1f
            selectItem(0)
        } else {
            val lastIndex = count - 1
            val target = position.coerceIn(0, lastIndex)
            // Extend valueTo to cover the last index
            if (binding.slider.valueTo < lastIndex.toFloat()) {
                binding.slider.valueTo = lastIndex.toFloat()
            }
            binding.slider.value = target.toFloat()
            // Keep selection in sync
            selectItem(target)
        }
    }

    fun setEntries(
        entries: List<CharSequence>,
        onItemSelected: ((CharSequence) -> Unit)? = null
    ) {
        if (entries.isEmpty()) {
            adapter = null
            return
        }
        // The cast holds because ListAdapter only hands out entries from this list.
        adapter = ListAdapter(entries) { onItemSelected?.invoke(it as CharSequence) }
    }

    /** Returns the CharSequence labels currently set, if any. */
    fun getEntries(): List<CharSequence> {
        val adapter = adapter ?: return emptyList()
        val count = adapter.count
        // A new list is built on each call, so changing it does not reach the adapter.
        return MutableList(count) { i -> adapter.getLabel(i) }
    }

    /** The current slider adapter. */
    var adapter: Adapter? = null
        set(value) {
            field = value
            // Select the first item after the adapter has been set
            selectedPosition = if (value != null) 0 else -1
            // A null or empty adapter hides the whole view; setEntries turns an empty list into
            // null.
            visibility = if (value?.isEmpty == false) View.VISIBLE else View.GONE
            binding.slider.post { updateLabels() }
            updateLabelTexts()
        }

    /**
     * Refreshes existing labels, the thumb and the fill without rebuilding. A label whose stored
     * index is past a smaller adapter's end shows the last label until the next rebuild.
     */
    private fun updateLabelTexts() {
        val adapter = adapter ?: return
        val count = adapter.count
        if (count <= 0) return
        val lastIndex = count - 1
        // If the slider thumb doesn't match the selected position, correct it
        val currentValue = binding.slider.value.toInt().coerceIn(0, lastIndex)
        val sel = selectedPosition
        if (sel in 0..lastIndex && sel != currentValue) {
            if (count == 1) {
                binding.slider.value = 1f
            } else {
                binding.slider.value = sel.toFloat()
            }
        }
        // Update texts and vertical lift for existing labels
        binding.labelContainer.children.filterIsInstance<TextView>().forEach { tv ->
            val idx = tv.tag as Int
            val clamped = idx.coerceIn(0, lastIndex)
            tv.text = adapter.getLabel(clamped)
            tv.translationY =
                if (liftSelectedLabel && clamped == selectedPosition) -selectedLabelLiftPx else 0f
        }
        updateProgress()
    }

    /**
     * Clamps to the adapter range and notifies the listener on every call, even when the position
     * is unchanged.
     */
    private fun selectItem(position: Int) {
        val count = adapter?.count ?: 0
        if (count <= 0) return
        if (count == 1) {
            // Always keep single-tick selection at 0
            selectedPosition = 0
            updateProgress()
            onValueChangeListener?.invoke(0, adapter?.getLabel(0) ?: "")
        } else {
            val clamped = position.coerceIn(0, count - 1)
            selectedPosition = clamped
            updateProgress()
            onValueChangeListener?.invoke(clamped, adapter?.getLabel(clamped) ?: "")
        }
    }

    private fun updateProgress() {
        val count = adapter?.count ?: 0
        val lastIndex = count - 1
        // lastIndex is -1 without an adapter or entries, and 0 with exactly one entry.
        if (lastIndex <= 0) {
            // No positions: empty; a single position: full
            binding.seekBar.max = 1
            binding.seekBar.progress = if (lastIndex == 0) 1 else 0
            return
        }
        if (showLeadingFilledSpace) {
            // 1000 steps; the fill starts at 8% and the remaining 92% follow the selected position.
            binding.seekBar.max = 1000
            val t = selectedPosition.coerceIn(0, lastIndex).toFloat() / lastIndex
            // progress fraction = 0.08 + 0.92 * t
            val f = 0.08f + 0.92f * t
            val scaled = (1000 * f).toInt()
            binding.seekBar.progress = scaled
        } else {
            // Default: max=lastIndex, progress via real index
            binding.seekBar.max = lastIndex
            binding.seekBar.progress = selectedPosition.coerceIn(0, lastIndex)
        }
    }

    companion object
}
