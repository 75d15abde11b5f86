/*
 * Shows a clickable horizontal row with a ripple background that displays a phone number.
 * setPhoneNumber hides the number when it is null or empty, and setOnProductClickListener routes
 * clicks on the whole view to a no-argument action.
 */
package melbelia.presentation.common.views.selector

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class ProductSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

	val phoneNumberView: TextView

	init {
		LayoutInflater.from(context).inflate(R.layout.melbelia_selector_product_view, this, true)
		orientation = HORIZONTAL
		gravity = Gravity.CENTER_VERTICAL
		isClickable = true
		isFocusable = true
		background = ContextCompat.getDrawable(context, R.drawable.bkg_selector_ripple_borderless_white)

		phoneNumberView = findViewById(R.id.selector_phone)
	}

	fun setOnProductClickListener(action: () -> Unit) {
		// A View holds one click listener, so each call replaces the previous action.
		setOnClickListener {
			action()
		}
	}

	fun setPhoneNumber(number: String?) {
		// Whitespace such as " " counts as non-empty and is shown.
		if (number.isNullOrEmpty()) {
			phoneNumberView.text = ""
			phoneNumberView.visibility = GONE
		} else {
			phoneNumberView.text = number
			phoneNumberView.visibility = VISIBLE
		}
	}
}
