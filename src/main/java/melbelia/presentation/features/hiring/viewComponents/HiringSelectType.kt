/*
 * Inflates a layout with a label plus postpay and prepay buttons, and sets their texts from XML
 * attributes when they are given. Callers attach a click listener to each button. The class keeps
 * no selection state, so what a tap does is decided entirely by those listeners.
 */
package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class HiringSelectType @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val label: TextView
    val postpayButton: Button
    val prepayButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.view_type_price_header, this, true)
        label = findViewById(R.id.title)
        postpayButton = findViewById(R.id.button_postpay)
        prepayButton = findViewById(R.id.button_prepay)

        // Without attributes, the label and buttons keep the layout's text. With attributes, any
        // unset index yields null and leaves that view's text empty.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.HiringSelectypeView, 0, 0)
            // Styleable indices: 0 = postpay text, 1 = prepay text, 2 = label
            label.text = typedArray.getString(2)
            postpayButton.text = typedArray.getString(0)
            prepayButton.text = typedArray.getString(1)
            typedArray.recycle()
        }
    }

    /**
     * Permite establecer el listener para el botón prepago
     */
    fun setPrepay(listener: OnClickListener) {
        prepayButton.setOnClickListener(listener)
    }

    /**
     * Permite establecer el listener para el botón postpago
     */
    fun setPostpay(listener: OnClickListener) {
        postpayButton.setOnClickListener(listener)
    }
}
