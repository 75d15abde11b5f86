/*
 * Shows a dialog from the quantity_picker layout with a transparent window background. Its picker
 * lists the given strings and starts on the first one. Confirming passes the chosen index to
 * positiveAction and closes the dialog, while the icon only closes it. Both functions have the
 * same flow.
 */
package app.format

import melbelia.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.ui.binding.QuantityPickerBinding

/**
 * Muestra un diálogo con un NumberPicker para seleccionar un valor numérico.
 */
fun Context.showNumberPicker(displayedValues: List<String>, positiveAction: (Int) -> Unit) {
	val view = LayoutInflater.from(this).inflate(R.layout.quantity_picker, null)
	val binding = QuantityPickerBinding.bind(view)

	binding.quantityPicker.apply {
		minValue = 0
		// The picker values are indices from 0 to size - 1, so positiveAction receives a position
		// in displayedValues, not the string itself.
		maxValue = displayedValues.size - 1
		wrapSelectorWheel = false
		setDisplayedValues(displayedValues.toTypedArray())
		value = 0
	}

	val dialog = AlertDialog.Builder(this, R.style.DialogTheme)
		.setView(view)
		.create()

	// With a transparent window background, only the inflated layout's own background is visible.
	dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	dialog.show()

	// cancel() also dismisses the dialog.
	binding.icon.setOnClickListener { dialog.cancel() }
	binding.confirmButton.setOnClickListener {
		// The value is read when the button is tapped, so it reflects the user's last scroll.
		positiveAction(binding.quantityPicker.value)
		dialog.cancel()
	}
}

/**
 * Muestra un diálogo con un NumberPicker y pasa el valor seleccionado a positiveAction si se confirma.
 */
fun Context.showNumberPickerWithListener(
	displayedValues: List<String>,
	positiveAction: (Int) -> Unit
) {
	// This follows the same flow as showNumberPicker; picker is just a local alias of
	// binding.quantityPicker.
	val view = LayoutInflater.from(this).inflate(R.layout.quantity_picker, null)
	
	// Configurar directamente la vista del picker
	val binding = QuantityPickerBinding.bind(view)
	val picker = binding.quantityPicker
	picker.apply {
		minValue = 0
		maxValue = displayedValues.size - 1
		wrapSelectorWheel = false
		setDisplayedValues(displayedValues.toTypedArray())
		value = 0
	}

	val dialog = AlertDialog.Builder(this, R.style.DialogTheme)
		.setView(view)
		.create()

	dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	dialog.show()

	binding.icon.setOnClickListener { dialog.cancel() }
	binding.confirmButton.setOnClickListener {
		positiveAction(binding.quantityPicker.value)
		dialog.cancel()
	}
}
