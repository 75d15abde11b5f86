package melbelia.presentation.common.views.slider

import melbelia.R

import android.content.Context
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
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.SliderBinding
import com.google.android.material.slider.Slider

/**
 * A labeled slider designed to choose an item from a fixed list.
 *
 * The view is bound to a [SliderAdapter], which provides the visible labels. The first label is
 * aligned to the start, the last one to the end and the others are spread along the track. The
 * selected label can also be lifted when requested.
 *
 * Listeners receive both the selected position and its string representation, so callers can update
 * state without keeping a reference to the adapter.
 */
class LabeledSliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 2132082700, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr,
	defStyleRes) {

	/**
	 * Binds the data source used to render the slider labels and notify event listeners.
	 */
	abstract class SliderAdapter(private val action: (item: Any) -> Unit) {
		/**
		 * When this returns null, notifySelected skips the callback.
		 */
		abstract fun getItem(position: Int): Any?
		abstract fun getLabel(position: Int): String
		/**
		 * A negative result means not found, and selectItem then selects nothing.
		 */
		abstract fun indexOfItem(item: Any): Int

		abstract val count: Int

		/**
		 * Controls whether a position can be selected. Disabled labels remain visible and are drawn
		 * with a disabled text color.
		 */
		open fun isEnabled(position: Int): Boolean = true

		/**
		 * This is called only when a drag ends, not on every value change.
		 */
		fun notifySelected(position: Int) {
			val item = getItem(position)
			if (item != null) action(item)
		}

		fun isEmpty(): Boolean = count == 0
	}

	class ListSliderAdapter(val items: List<String>,
		action: (item: Any) -> Unit) : SliderAdapter(action) {
		override val count: Int
			get() = items.size
		override fun getItem(position: Int): String = items[position]
		override fun getLabel(position: Int): String = items[position]
		/**
		 * Returns -1 for a missing string. A non-String item throws ClassCastException.
		 */
		override fun indexOfItem(item: Any): Int = items.indexOf(item as String)
	}

	/**
	 * Binding to the slider layout.
	 */
	lateinit var binding: SliderBinding

	/**
	 * The distance the selected label is lifted when [liftSelectedLabel] is enabled.
	 */
	private val selectedLabelLiftPx: Float by lazy {
		resources.getDimension(R.dimen.slider_label_lift)
	}

	/**
	 * When enabled, the progress bar keeps a leading part filled and spreads the rest over the
	 * positions.
	 */
	var showLeadingFilledSpace: Boolean = false
		set(value) {
			field = value
			updateProgress()
		}

	/**
	 * The adapter that provides visible labels and notifies when a position is selected.
	 * Supplying an adapter refreshes labels and selected-state styling immediately.
	 */
	var adapter: SliderAdapter? = null
		set(value) {
			field = value
			// Each new adapter resets the selection to position 0, or to -1 when the adapter is
			// null.
			selectedPosition = if (value != null) 0 else -1

			val visible = if (value == null) false else value.isEmpty() == false
			// A null or empty adapter hides the whole view.
			visibility = if (visible == false) View.GONE else View.VISIBLE

			rebuildLabels()

			// Styles are reapplied because labels built by rebuildLabels start with the default
			// color.
			updateLabelStyles()
		}

	/**
	 * Listener called with the selected position and label text.
	 */
	var onValueChangeListener: ((position: Int, display: String) -> Unit)? = null

	/**
	 * When enabled, the selected label is translated by [selectedLabelLiftPx].
	 */
	var liftSelectedLabel = false
		set(value) {
			field = value
			updateLabelStyles()
		}

	init {
		orientation = LinearLayout.VERTICAL

		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_labeled_slider, this, true)

		// Apply thumb appearance
		val dimen = resources.getDimensionPixelSize(R.dimen.slider_thumb_size)
		binding.slider.setThumbRadius(dimen)
		binding.slider.setCustomThumbDrawable(ContextCompat.getDrawable(context, R.drawable.selector_slider_thumb)!!)

		binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
			override fun onStartTrackingTouch(slider: Slider) {}
			override fun onStopTrackingTouch(slider: Slider) {
				// The adapter receives the last position that selectPosition accepted.
				adapter?.notifySelected(selectedPosition)
			}
		})

		// Every value change, including setValue calls made in code, goes through selectPosition.
		// So onValueChangeListener fires while dragging too.
		binding.slider.addOnChangeListener { _, value, _ ->
			selectPosition(value.toInt().coerceAtMost((adapter?.count ?: 1) - 1))
		}
	}

	companion object

	/**
		 * The full ordered labels from the bound [adapter].
		 */
	val entries: List<String>
		get() {
			val currentAdapter = adapter ?: return emptyList()
			return List(currentAdapter.count) { index ->
				currentAdapter.getLabel(index)
			}
		}

	private fun addLabel(index: Int, gravity: Int = Gravity.CENTER_HORIZONTAL) {
		// Before layout both widths are 0, so the label is skipped entirely.
		val containerWidth = binding.labelContainer.width.toFloat().takeIf { it > 0f } ?: width.toFloat().takeIf { it > 0f }
		?: return
		// Extract measures to draw the evenly spaced Guidelines
		val trackLeft = binding.slider.left.toFloat()
		val trackWidth = binding.slider.width.toFloat()
		val activeWidth = binding.slider.trackWidth.toFloat()
		// This is the padding on each side of the active track. For example, slider width 300 and
		// track width 260 give 20.
		val inactiveWidth = (trackWidth - activeWidth) / 2f

		val adapter = adapter ?: return

		val labels = View.generateViewId()

		// Edge labels sit two thirds of the side padding inward. With padding 20 that is about
		// 13.3.
		val realWidth = 2f * inactiveWidth / 3f

		val guideline = Guideline(context)
		val params = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.WRAP_CONTENT,
			ConstraintLayout.LayoutParams.WRAP_CONTENT,
		)
		// With trackLeft 16, track 260, padding 20, count 5 and container 332, index 2 gives (16 +
		// 2*65 + 20)/332 = 0.5. The divisor is at least 1, so a single item avoids division by
		// zero.
		params.guidePercent = when (gravity) {
			Gravity.START -> ((realWidth) / containerWidth)
			Gravity.END -> ((trackLeft + trackWidth - realWidth) / containerWidth)
			else -> ((trackLeft + index * activeWidth / (adapter.count - 1).coerceAtLeast(1) + inactiveWidth) / containerWidth)
		}
		params.orientation = ConstraintLayout.LayoutParams.VERTICAL
		guideline.layoutParams = params
		guideline.id = labels
		binding.labelContainer.addView(guideline)

		val view = TextView(context)
		val layoutParams = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.WRAP_CONTENT,
			ConstraintLayout.LayoutParams.WRAP_CONTENT,
		)
		// Start labels pin their start edge to the guideline and end labels their end edge. Middle
		// labels are centered on it.
		when (gravity) {
			Gravity.START -> layoutParams.startToStart = labels
			Gravity.END -> layoutParams.endToEnd = labels
			else -> {
				layoutParams.startToStart = labels
				layoutParams.endToEnd = labels
			}
		}
		view.text = adapter.getLabel(index)
		view.setTextColor(ContextCompat.getColor(view.context, R.color.black_alpha_80))
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
		view.contentDescription = view.text
		view.layoutParams = layoutParams
		view.id = View.generateViewId()

		// updateLabelStyles reads this tag back as an Int, so every TextView in labelContainer
		// needs one.
		view.tag = index
		binding.labelContainer.addView(view)
	}

	private fun rebuildLabels() {
		binding.labelContainer.removeAllViews()
		val adapter = adapter ?: return

		val count = adapter.count
		val end = count - 1

		updateProgress()

		// Slider values map one to one onto positions 0 to count-1.
		// A single item keeps a range of 1, since the slider needs an end above its start.
		binding.slider.setValueTo(end.coerceAtLeast(1).toFloat())

		// Before layout the labels cannot be placed, so they are built after the next layout.
		if (binding.labelContainer.width == 0 && width == 0) {
			doOnNextLayout {
				rebuildLabels()
				updateLabelStyles()
			}
			return
		}

		addLabel(0, Gravity.START)
		// When count is 1, end is 0 and the same label is added at both edges.
		addLabel(end, Gravity.END)

		// Middle labels exist only when there are at least three items.
		for (index in 1 until end) {
			addLabel(index)
		}
	}

	/**
	 * Selects an item using the bound adapter.
	 *
	 * @param item The item object to be selected.
	 */
	fun selectItem(item: Any) {
		val adapter = adapter
		// With no adapter, or an item that is not found, the selection becomes -1 and the slider
		// is not moved.
		selectedPosition = adapter?.indexOfItem(item) ?: -1

		if (selectedPosition >= 0) {
			binding.slider.setValue(selectedPosition.toFloat())
			// Calling selectPosition directly reverts a disabled position and invokes
			// onValueChangeListener from here.
			selectPosition(selectedPosition)
		}
	}

	var selectedPosition = -1
	set(value) {
		field = value
		updateLabelStyles()
	}

	private fun updateLabelStyles(){
		val adapter = this.adapter ?: return
		val checkedIndex = binding.slider.value.toInt()
		updateProgress()
		val currentAdapter = adapter
		val count = currentAdapter.count
		val selected = selectedPosition
		// The slider moves only to an in-range selection that differs from its current value. A
		// value of -1 leaves it where it is.
		if (selected in 0 until count && selected != checkedIndex) binding.slider.setValue(selected.toFloat())

		binding.labelContainer.children
			.filterIsInstance<TextView>()
			.forEach { labeledView ->
				val position = labeledView.tag as Int
				val isSelected = position == selectedPosition
				// The disabled color takes priority over the selected color.
				val isDisabled = this.adapter?.isEnabled(position) == false

				labeledView.setTextColor(
					ContextCompat.getColor(
						context, when {
							isDisabled -> R.color.slider_label_disabled
							isSelected -> R.color.medium_blue
							else -> R.color.black_alpha_80
						}
					)
				)
				labeledView.translationY = if (liftSelectedLabel && isSelected) -selectedLabelLiftPx else 0f
			}
	}

	/**
		 * Selects an item using a position.
		 *
		 * @param position The position of the item in the adapter.
		 */
	fun selectPosition(position: Int) {
		val adapter = adapter ?: return
		// A disabled position snaps the slider back to the previous selection without notifying
		// the listener.
		if (adapter.isEnabled(position)) {
			selectedPosition = position
			updateProgress()
			onValueChangeListener?.invoke(position, adapter.getLabel(position) ?: "")
		} else {
			binding.slider.setValue(selectedPosition.toFloat())
		}
	}

	private fun updateProgress() {
		val adapter = adapter
		// With no adapter or no items, the bar shows empty. Max stays at 1 rather than 0.
		if (adapter == null) {
			binding.seekBar.max = 1
			binding.seekBar.progress = 0
			return
		}
		val end = adapter.count - 1

		if (end < 0) {
			binding.seekBar.max = 1
			binding.seekBar.progress = 0
			return
		}
		// With 5 items, end is 4. Selecting 2 gives 1000 * (0.5 * 0.92 + 0.08) = 540, and
		// selecting 0 gives 80.
		if (showLeadingFilledSpace && end != 0) {
			// The first 8% of the bar stays filled, the rest is spread over the positions
			val baseProgress = selectedPosition.coerceIn(0, end).toFloat() / end
			binding.seekBar.max = 1000
			binding.seekBar.progress = (1000 * (baseProgress * 0.92f + 0.08f)).toInt()
		} else {
			// Otherwise there is one step per position, so selecting 2 of end 4 shows 2/4.
			binding.seekBar.max = end.coerceAtLeast(1)
			binding.seekBar.progress = selectedPosition.coerceAtLeast(0)
		}
	}

	/**
		 * Rebinds the slider with a list of string values.
		 *
		 * @param entries The list of labels to show in the slider.
		 * @param onItemSelected The callback called when the user releases the slider on an item.
		 */
	fun setEntries(entries: List<String>, onItemSelected: ((item: String) -> Unit)?) {
		// An empty list clears the adapter, which hides the view.
		if (entries.isEmpty()) {
			adapter = null
			return
		}
		// ListSliderAdapter only passes items taken from this String list.
		adapter = ListSliderAdapter(entries) { item ->
			onItemSelected?.invoke(item as String)
		}
	}
}
