/*
 * Wraps an inflated labeled slider and an info icon in a vertical layout. The constructor can set
 * the icon from XML. Every other method forwards straight to the slider or to the icon's click
 * listener, so all slider state lives in the slider.
 */
package melbelia.presentation.features.hiring.viewComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import melbelia.presentation.R
import melbelia.presentation.common.views.slider.LabeledSliderViewCharSequence

class MelbeliaTvSliderView : LinearLayout {

    private val infoView: ImageView
    private val slider: LabeledSliderViewCharSequence

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.melbelia_tv_slider_view, this, true)

        infoView = findViewById(R.id.imageViewInfo)
        slider = findViewById(R.id.Slider)

        // Index 0 of the MelbeliaTvSliderView styleable is read as a drawable reference; 0 means
        // unset, so the layout's own icon is kept.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MelbeliaTvSliderView, 0, 0)

            val resId = a.getResourceId(0, 0)
            if (resId != 0) {
                infoView.setImageResource(resId)
            }
            a.recycle()
        }
    }

    fun setSliderValue(value: Int) {
        slider.setSliderPosition(value)
    }

    fun setEntries(entries: List<CharSequence>) {
        slider.setEntries(entries)
    }

    fun getEntries(): List<CharSequence> = slider.getEntries()

    fun setShowLeadingFilledSpace(show: Boolean) {
        slider.showLeadingFilledSpace = show
    }

    fun getShowLeadingFilledSpace(): Boolean = slider.showLeadingFilledSpace

    fun setLiftSelectedLabel(lift: Boolean) {
        slider.liftSelectedLabel = lift
    }

    fun getLiftSelectedLabel(): Boolean = slider.liftSelectedLabel

    /**
     * Assigns a new wrapping lambda, which replaces any listener set before; it forwards the
     * position and label the slider passes.
     */
    fun setOnValueChanged(listener: (Int, CharSequence) -> Unit) {
        slider.onValueChangeListener = { pos, label -> listener(pos, label) }
    }

    fun setOnInfoClick(listener: View.OnClickListener) {
        infoView.setOnClickListener(listener)
    }

}
