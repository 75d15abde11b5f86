/*
 * Shows a discrete Material slider with a text label under each position, plus a seek bar kept at
 * the same position, with labels and enabled states supplied by an adapter. Setting the adapter or
 * calling setEntries resets the selection, rebuilds the labels and restyles them. Moving the
 * slider goes through onPositionSelected, which accepts only positions the adapter enables and
 * otherwise snaps the slider back. Label placement depends on the slider's measured width, so
 * rebuilding waits for layout while the width is still zero, and each label keeps its position in
 * its tag for styling.
 */
package melbelia.presentation.common.views.slider

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import com.google.android.material.slider.Slider
import androidx.core.content.ContextCompat
import app.ui.binding.SeekSliderBinding
import androidx.core.view.children
import androidx.core.view.doOnNextLayout

class LabeledSliderViewOld @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    // default style resource
    defStyleAttr: Int = 2132082700,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Adapter over a plain string list where each entry is both the item and its label; the base
     * adapter's listener is wrapped so it receives the item as a String.
     */
    class EntryAdapter(
        private val entries: List<String>,
        listener: (String) -> Unit
    ) : LabeledSliderView.SliderAdapter({ listener(it as String) }) {

        override val count: Int
            get() = entries.size

        override fun indexOfItem(item: Any): Int = entries.indexOf(item as String)

        override fun getItem(position: Int): String = entries[position]

        override fun getLabel(position: Int): String = entries[position]
    }

    val binding: SeekSliderBinding

    /**
     * Built anew from the adapter's labels on each read, and an empty list when there is no
     * adapter.
     */
    val entries: List<String>
        get() = adapter?.let { adapter ->
            List(adapter.count) { adapter.getLabel(it) }
        } ?: listOf()

    var adapter: LabeledSliderView.SliderAdapter? = null
        set(value) {
            field = value

            selectedPosition = if(value != null) 0 else -1

            visibility =
                if(value == null || value.isEmpty()) View.GONE
                else View.VISIBLE

            rebuildLabels()
            updateLabelStyles()
        }

    var selectedPosition = -1
        set(value) {
            field = value
            updateLabelStyles()
        }

    /**
     * Only resolved the first time a selected label is actually lifted, since updateLabelStyles
     * reads it only in that case.
     */
    private val selectedLabelLiftPx by lazy { resources.getDimension(R.dimen.label_lift) }

    var liftSelectedLabel = false
        set(value) {
            field = value
            updateLabelStyles()
        }

    /**
     * Called from the slider's change listener. An enabled position moves the seek bar, stores the
     * selection and reports the position with its label; a disabled one sets the slider back to
     * the stored selection, which fires the change listener again with that position.
     */
    fun onPositionSelected(position: Int) {
        val adapter = adapter ?: return
        if(adapter.isEnabled(position)) {
            binding.seekBar.progress = position
            selectedPosition = position

            onValueChangeListener?.invoke(position, adapter.getLabel(position) ?: "")
        } else {
            binding.slider.value = selectedPosition.toFloat()
        }
    }

    var onValueChangeListener: ((Int, String)->Unit)? = null


    init {
        orientation = VERTICAL

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_labeled_slider_old,
            this,
            true
        )

        val w = resources.getDimensionPixelSize(R.dimen.sliderThumbRadiusBig)

        binding.slider.thumbRadius = w
        binding.slider.setCustomThumbDrawable(ContextCompat.getDrawable(context, R.drawable.thumb_slider)!!)
        // The adapter is told the settled selectedPosition only when the touch ends, while
        // onValueChangeListener is called on every value change during the drag.
        binding.slider.addOnSliderTouchListener(object: Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            override fun onStopTrackingTouch(slider: Slider) {
                adapter?.notifySelected(selectedPosition)
            }
        })
        binding.slider.addOnChangeListener { _, value, _ ->
            onPositionSelected(value.toInt())
        }
    }

    /**
     * An empty list clears the adapter, which hides the view and removes all labels, instead of
     * building an adapter with no entries.
     */
    fun setEntries(entries: List<String>, onItemSelected: ((String) -> Unit)? = null) {
        if(entries.isEmpty()) {
            adapter = null
            return
        }

        val f: (String)->Unit = { item ->
            onItemSelected?.invoke(item)
        }
        adapter = EntryAdapter(entries, f)
    }

    fun selectItem(item: Any) {
        // An item not in the adapter gives -1, leaving no label highlighted and the slider where
        // it was.
        selectedPosition = adapter?.indexOfItem(item) ?: -1
    }

    fun rebuildLabels() {
        // Old labels and guidelines are removed first, so a cleared adapter leaves none behind.
        binding.labelContainer.removeAllViews()

        val adapter = adapter ?: return

        val maxIndex = adapter.count - 1

        binding.seekBar.max = maxIndex

        // The slider needs a range wider than zero, so a single entry keeps a range of one and
        // the slider is disabled.
        binding.slider.valueTo = maxOf(maxIndex, 1).toFloat()
        binding.slider.isEnabled = maxIndex > 0

        // Label placement needs the slider's width, so wait for layout when it is not known yet.
        if(binding.slider.width == 0) {
            binding.slider.doOnNextLayout {
                rebuildLabels()
                updateLabelStyles()
            }
            return
        }

        // End labels are added first, then the inner ones; with a single entry both end labels
        // show position 0.
        addLabel(0, Gravity.START)
        addLabel(maxIndex, Gravity.END)

        // add labels for rest of labels
        for(i in 1 until maxIndex) {
            addLabel(i)
        }
    }

    /**
     * Adds a vertical guideline at a fraction of the slider width and a label constrained to it.
     * The track is centred, so padding is the gap on each side, and end guidelines sit two thirds
     * of that gap in from the edges. Example: width 300 and track 240 give padding 30 and space
     * 20, so START sits at 20/300 and END at 280/300; with 5 entries, position 2 gives (240*2/4 +
     * 30)/300 = 0.5. The track product is divided as integers, so 240*1/7 yields 34 before padding
     * is added.
     */
    fun addLabel(pos: Int, gravity: Int = Gravity.CENTER_HORIZONTAL) {
        val w = binding.slider.width.toFloat()
        val trackWidth = binding.slider.trackWidth
        val padding = (w - trackWidth) / 2f

        val space = (padding * 2) / 3

        val itemAdapter = adapter ?: return

        // Guideline position as a fraction of the slider width; the end labels are inset from the edges
        val guideLine = Guideline(context)
        val gl = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gl.guidePercent = when(gravity) {

            Gravity.START -> {
                space / w
            }

            Gravity.END -> {
                (w - space) / w
            }

            else -> {
                (trackWidth * pos / (itemAdapter.count - 1) + padding) / w
            }
        }

        gl.orientation = VERTICAL
        guideLine.layoutParams = gl
        guideLine.id = View.generateViewId()
        binding.labelContainer.addView(guideLine)

        val label = TextView(context)

        val tvlp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The first label extends rightward from its guideline and the last leftward, keeping both
        // inside the view; inner labels are centred on theirs.
        when(gravity) {

            Gravity.START -> {
                tvlp.startToStart = guideLine.id
            }

            Gravity.END -> {
                tvlp.endToEnd = guideLine.id
            }

            else -> {
                tvlp.startToStart = guideLine.id
                tvlp.endToEnd = guideLine.id
            }
        }

        label.text = itemAdapter.getLabel(pos)
        label.setTextColor(ContextCompat.getColor(label.context, R.color.disabledGrayDark))
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        label.contentDescription = label.text
        label.layoutParams = tvlp
        label.id = View.generateViewId()
        // The position tag is how updateLabelStyles maps a label back to its entry.
        label.tag = pos
        binding.labelContainer.addView(label)
    }

    /**
     * Colors each label by state: black when enabled and selected, dark gray when enabled, light
     * gray when disabled.
     */
    fun updateLabelStyles() {

        val adapter = adapter ?: return

        val progress = binding.slider.value.toInt()

        //keep the seek bar in sync with the selection
        binding.seekBar.progress = selectedPosition

        val maxIndex = adapter.count - 1
        // Only a valid position that differs from the slider is written, since each write to the
        // slider value calls onPositionSelected again.
        if(selectedPosition in 0..maxIndex && progress != selectedPosition) {
            binding.slider.value = selectedPosition.toFloat()
        }

        //Loop thru each item in label Layout
        binding.labelContainer
            .children
            .filter { it is TextView }
            .forEach { child ->
                val pos = child.tag as Int
                val text = child as TextView
                text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        when {
                            adapter.isEnabled(pos) -> when {
                                //if it is the selected index, set selected color
                                pos == selectedPosition -> R.color.textBlack
                                //else set not-selected color
                                else -> R.color.disabledGrayDark
                            }
                            else -> R.color.disabledGrayLight
                        }
                    )
                )

                // A negative translation raises the selected label by the lift dimension when
                // lifting is on; all other labels return to 0.
                val liftPx = if (liftSelectedLabel && pos == selectedPosition) -selectedLabelLiftPx else 0f
                text.translationY = liftPx
             }
    }
}
