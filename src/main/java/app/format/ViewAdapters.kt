package app.format

import android.view.View
import android.widget.TextView

object ViewAdapters {
	
	@JvmStatic
	fun setText(textView: TextView, resource: Int?) {
		// A null resource leaves the existing text and description unchanged.
		val text = resource?.let {
			textView.resources.getString(it)
		}
		if (text != null) {
			textView.text = text
			// The description mirrors the text for accessibility services.
			textView.contentDescription = text
		}
	}
	
	
	/**
	 * Cambia la visibilidad de una vista: visible solo si isVisible es true.
	 */
	@JvmStatic
	fun setVisible(view: View, isVisible: Boolean?) {
		view.visibility = when {
			// Null is treated as false, and GONE also frees the view's layout space.
			isVisible == true -> View.VISIBLE
			else -> View.GONE
		}
	}
}
