/*
 * Inflates a header layout with a title, a subtitle and an info icon, and fills the two texts from
 * XML attributes when they are present. It also exposes setters for the texts, the icon's
 * visibility and the icon's click listener.
 */
package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class HiringHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val titleView: TextView
    val infoIcon: ImageView
    val subtitleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_hiring_header, this, true)
        titleView = findViewById(R.id.title)
        infoIcon = findViewById(R.id.iconInfoPrice)
        subtitleView = findViewById(R.id.subtitle)
        // Attributes are optional; without them, the title and subtitle keep the layout's text.
        // TypedArray.getString returns null for an unset index, which leaves that TextView empty.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.HiringHeaderView, 0, 0)
            // Styleable indices: 0 = title, 1 = subtitle
            titleView.text = typedArray.getString(0)
            subtitleView.text = typedArray.getString(1)
            typedArray.recycle()
        }
    }

    fun setTitle(text: CharSequence) {
        titleView.text = text
    }

    fun setSubtitle(text: CharSequence) {
        subtitleView.text = text
    }


    fun setVisivilityInfo(visible: Boolean){
        if(visible){
            infoIcon.visibility = VISIBLE
        }
    }
    fun setOnInfoClickListener(listener: OnClickListener) {
        infoIcon.setOnClickListener(listener)
    }
}
