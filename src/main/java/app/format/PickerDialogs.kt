/*
 * Shows a NumberPicker inside an AlertDialog inflated from dialog_number_picker and writes the
 * confirmed choice back into a caller's TextView. showNumberPickerDialog builds its dialog through
 * createNumberPickerDialog and confirms through onNumberPickerConfirmed, which also hands the
 * picker's raw value to a callback. showAmountPickerDialog builds its own dialog and confirms
 * through onPickerConfirmed, which appends a euro sign. Both preselect a starting value from
 * currentKey, or from the TextView's text when currentKey is null, by looking it up in keys or by
 * parsing it as a number.
 */
package app.format

import melbelia.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.LogLevel

/**
 * Uses the label at picker.value when one exists, otherwise the number itself, so displayedValues
 * ["5","10"] with value 1 gives "10€", and a value with no label at that index gives the plain
 * number plus "€".
 */
private fun onPickerConfirmed(picker: NumberPicker, content: TextView, dialog: AlertDialog, view: View) {
	val value = picker.displayedValues?.getOrNull(picker.value) ?: picker.value.toString()

	val newContent = buildString {
		append(value)
		append('\u20ac')
	}

	content.text = newContent
	content.contentDescription = newContent

	dialog.cancel()
}

private fun onCancelClick(dialog: AlertDialog, view: View) {
	dialog.cancel()
}

/**
 * Close-icon handler for showAmountPickerDialog; onCancelClick does the same for
 * createNumberPickerDialog.
 */
private fun onDismissClick(dialog: AlertDialog, view: View) {
	dialog.cancel()
}

/*
* Numberpicker modal
*
* */
private fun createNumberPickerDialog(context: Context, maxValue: Int, minValue: Int, content: TextView
	, currentKey: String?, keys: Array<String>?, title: String?):  Triple<View, NumberPicker, AlertDialog> {
	// Builds and shows the dialog, then returns the view, picker and dialog so the caller can
	// attach the primary button itself; note that maxValue comes before minValue in the
	// parameters.
	val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
	val numberPickerView = LayoutInflater.from(context).inflate(R.layout.dialog_number_picker, null)
	builder.setView(numberPickerView)

	val numberPicker = numberPickerView.findViewById<NumberPicker>(R.id.number_picker)
	numberPicker.maxValue = maxValue
	numberPicker.minValue = minValue
	// Stops scrolling past maxValue from wrapping round to minValue.
	numberPicker.wrapSelectorWheel = false

	val dialog = builder.create()

	// Swaps the window's default background for a transparent one, so only the inflated view's own
	// drawing shows.
	dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

	dialog.show()

	val cancelBtn = numberPickerView.findViewById<ImageView>(R.id.left_icon)
	cancelBtn.setOnClickListener { v: View -> onCancelClick(dialog, v) }

	// if no currentKey is provided, get the value from the content textView
	val currentValue = currentKey ?: content.text.toString()

	// An empty keys array gets a single placeholder label. A key is found by index plus one, so
	// keys ["A","B","C"] with "B" gives value 2, and a missing key gives 0. With keys null, the
	// text must be a plain integer or toInt throws.
	keys?.also {
		if(it.isEmpty()){
			val logLevel = LogLevel.VERBOSE
			numberPicker.displayedValues = arrayOf("displayedValues is empty")
		}else{
			numberPicker.displayedValues = it
		}
		// get the current value, members are 1-indexed
		if (currentValue.isNotEmpty()) numberPicker.value = it.indexOf(currentValue) + 1
	}?:run {
		// the current value is the number itself
		if (currentValue.isNotEmpty()) numberPicker.value = currentValue.toInt()
	}

	val titleTv = numberPickerView.findViewById<TextView>(R.id.body_text)
	titleTv.text = title
	titleTv.contentDescription = title

	// Any non-null title, even an empty one, is shown; only null hides the view.
	title?.let {
		titleTv.text = it
		titleTv.contentDescription = it
		titleTv.visibility = View.VISIBLE
	}?:run{
		titleTv.visibility = View.GONE
	}

	return Triple(numberPickerView, numberPicker, dialog)
}

// updates UI with the selected value and sync text views
private fun syncPickerText(picker: NumberPicker, text: TextView) {
	// Reads the label at value - 1, matching the 1-based mapping above: value 2 gives it[1]. The
	// value must stay within the array's size.
	picker.displayedValues?.also{
		text.text = it[picker.value - 1]
		text.contentDescription = it[picker.value - 1]
	}?: kotlin.run {
		text.text = picker.value.toString()
		text.contentDescription = picker.value.toString()
	}
}

// Confirm clicked number picker selected value
private fun onNumberPickerConfirmed(picker: NumberPicker, content: TextView, action: (Int) -> Unit, dialog: AlertDialog, view: View) {
	// The TextView is updated before the callback runs, so the callback already sees the new text.
	syncPickerText(picker, content)
	action(picker.value)
	dialog.cancel()
}

object PickerDialogs {

	/*
	* Show modal picker dialog for amounts(euro value)
	*
	* */
	fun showAmountPickerDialog(
		context: Context,
		textView: TextView,
		minValue: Int,
		maxValue: Int,
		title: String?,
		keys: Array<String>?,
		currentKey: String?
	) {
		val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_number_picker, null)

		val numberPicker = dialogView.findViewById<NumberPicker>(R.id.number_picker)
		numberPicker.minValue = minValue
		numberPicker.maxValue = maxValue
		numberPicker.wrapSelectorWheel = false

		val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
			.setView(dialogView)
			.create()

		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		dialog.show()
		// Each lookup here is nullable, so a layout without the view just skips the listener.
		dialogView.findViewById<ImageView?>(R.id.left_icon)?.apply {
			setOnClickListener { v: View -> onDismissClick(dialog, v) }
		}

		// if no currentKey is provided, get the value from the content textView
		val currentValue = currentKey ?: textView.text.toString()

		// Unlike createNumberPickerDialog, keys map to a 0-based value: keys ["10","20"] with "20"
		// gives 1. Without keys, a trailing euro sign is stripped first, so "25€" gives 25.
		keys?.also {
			numberPicker.displayedValues = it

			// get the current value, members are 0-indexed
			if (currentValue.isNotEmpty()) numberPicker.value = it.indexOf(currentValue)
		}?:also {
			// the current value is the number itself
			if (currentValue.isNotEmpty()) numberPicker.value = currentValue.removeSuffix("\u20ac").toInt()
		}

		val titleTv = dialogView.findViewById<TextView>(R.id.body_text)
		titleTv.text = title
		titleTv.contentDescription = title
		// Hidden when the title is null or empty.
		titleTv.visibility = if (title?.isNotEmpty() == true) View.VISIBLE else View.GONE

		dialogView.findViewById<Button?>(R.id.primary_button)?.apply {
			setOnClickListener { v: View -> onPickerConfirmed(numberPicker, textView, dialog, v) }
		}
	}

	fun showNumberPickerDialog(
		context: Context,
		textView: TextView,
		minValue: Int,
		maxValue: Int,
		title: String?,
		keys: Array<String>?,
		currentKey: String?,
		action: (Int) -> Unit = {}
	) {
		// action defaults to a no-op. With keys ["A","B"], picking "B" sets the text to "B" and
		// calls action(2).
		val (dialogView, numberPicker, dialog) = createNumberPickerDialog(
			context, maxValue, minValue, textView, currentKey,
			keys, title
		)

		// Action button
		dialogView.findViewById<Button>(R.id.primary_button).setOnClickListener { view: View ->
			onNumberPickerConfirmed(numberPicker, textView, action, dialog, view)
		}
	}
}
