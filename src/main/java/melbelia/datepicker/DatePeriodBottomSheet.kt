/*
 * Shows a bottom sheet where the user picks one of six consecutive months, ending with the current
 * one, or a no-date mode, and reports the choice through onConfirm. onCreateView labels each month
 * radio button, wires the click listeners and preselects the month that matches selectedMonth.
 * refreshOptions and showNoDateMode then switch between the enabled month list and the disabled
 * no-date state. The fields selectedDate, isNoDateOption and selectionIndex are shared by all
 * listeners and are passed to onConfirm when the submit button is pressed. planType 1 changes the
 * wording, and planType 20 on day 20 or later raises every month's selection index by one.
 */
package melbelia.datepicker

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat

import androidx.databinding.DataBindingUtil

import app.format.DateFormats
import app.ui.dialog.LogLevel
import app.ui.dialog.TextCaseUtils
import app.ui.dialog.toDate

import melbelia.R
import app.ui.binding.FragmentDatePeriodBottomsheetBinding

import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.dialog.createFontSpan

/**
 * selectedMonth is matched against Calendar.MONTH, so it is zero-based (0 is January). A month
 * option stays enabled only if its cut-off date is strictly after registrationDate. onConfirm
 * receives the chosen date, the no-date flag and selectionIndex.
 */
class DatePeriodBottomSheet(
    private val selectedMonth: Int?,
    isNoDate: Boolean,
    val planType: Int,
    val registrationDate: Date,
    val onConfirm: (date: Date, isNoDate: Boolean, selectedDateIndex: Int) -> Unit
) : BaseBottomSheetFragment() {

    // The system recreates a shown sheet (rotation, process restore) through this constructor,
    // without its caller's callback, so such a sheet closes itself in onCreate.
    constructor() : this(null, false, 0, Date(), { _, _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        val TAG: String? = DatePeriodBottomSheet::class.java.canonicalName

        fun newInstance(
            selectedMonth: Int?,
            isNoDate: Boolean,
            planType: Int,
            registrationDate: Date,
            onConfirm: (Date, Boolean, Int) -> Unit
        ): DatePeriodBottomSheet {
            return DatePeriodBottomSheet(selectedMonth, isNoDate, planType, registrationDate, onConfirm)
        }
    }

    /**
     * Starts null but is set to now in onCreateView before the submit listener can run. Month
     * listeners and refreshOptions overwrite it, while showNoDateMode leaves it as it is.
     */
    private var selectedDate: Date? = null
    var isNoDateOption: Boolean = isNoDate

    /**
     * Read once when the sheet object is constructed, not when its view is built; the day-20 rule
     * for planType 20 depends on it.
     */
    private val currentDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    /**
     * Counts months back from the current one, starting at 1 for the current month. With planType
     * 20 and currentDay at least 20, every value is one higher (current month 2, five months ago
     * 7), and no-date mode always uses 7.
     */
    var selectionIndex: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_date_period_bottomsheet, container, false
        ) as FragmentDatePeriodBottomsheetBinding

        // planType 1 gets its own wording for radioOption5 and the heading; refreshOptions repeats
        // the same heading choice when it leaves no-date mode.
        if (planType == 1) {
            val offer = requireContext().getString(R.string.detalle_factura_radio_option_5_movil)
            binding.radioOption5.text = offer
            binding.radioOption5.contentDescription = offer
            
            val label = requireContext().getString(R.string.detalle_factura_movil_label_selecciona_periodo)
            binding.labelView.text = label
            binding.labelView.contentDescription = label
        } else {
            val offer = requireContext().getString(R.string.detalle_eltipobajo1)
            binding.radioOption5.text = offer
            binding.radioOption5.contentDescription = offer
            
            val label = requireContext().getString(R.string.detalle_factura_label_selecciona_periodo)
            binding.labelView.text = label
            binding.labelView.contentDescription = label
        }

        // Initial selection logic
        binding.root.post {
            // Posted, so it runs after onCreateView has finished wiring listeners and
            // preselecting, which lets selectDefaultOption override that state.
            selectDefaultOption(binding)
        }

        // One calendar is stepped forward a month at a time to label the options from five months
        // ago to now. Each add builds on the previous one, so the order of the blocks below
        // matters.
        val cal = Calendar.getInstance()

        // Option 1: 5 months ago
        cal.add(Calendar.MONTH, -5)
        val labelOption1 = buildMonthLabel(cal)
        binding.radioOption2.text = labelOption1
        binding.radioOption2.contentDescription = labelOption1
        // The listener builds its date from a fresh Calendar, because cal has moved on to the
        // current month by the time of the click. Here the date is five months ago with index 6,
        // or 7 under the planType 20 late-month rule.
        binding.radioOption2.setOnClickListener { view ->
            binding.radioGroup1.clearCheck()
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -5)
            selectedDate = c.time
            isNoDateOption = false
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 7
            } else {
                selectionIndex = 6
            }
        }
        val option1Month = cal.get(Calendar.MONTH)
        // Only the month field is compared, not the year. The six options cover consecutive
        // months, so their month values are distinct and at most one option matches. Example: in
        // August, selectedMonth 2 (March) matches this option, five months back.
        if (selectedMonth != null && option1Month == selectedMonth) {
            binding.radioOption2.isChecked = true
            binding.radioGroup1.clearCheck()
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 7
            } else {
                selectionIndex = 6
            }
        }

        // Option 2: 4 months ago
        cal.add(Calendar.MONTH, 1)
        val labelOption2 = buildMonthLabel(cal)
        binding.radioOption6.text = labelOption2
        binding.radioOption6.contentDescription = labelOption2
        binding.radioOption6.setOnClickListener { view ->
            binding.radioGroup1.clearCheck()
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -4)
            selectedDate = c.time
            isNoDateOption = false
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 6
            } else {
                selectionIndex = 5
            }
        }
        val option2Month = cal.get(Calendar.MONTH)
        if (selectedMonth != null && option2Month == selectedMonth) {
            binding.radioOption6.isChecked = true
            binding.radioGroup1.clearCheck()
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 6
            } else {
                selectionIndex = 5
            }
        }

        // Option 3: 3 months ago
        cal.add(Calendar.MONTH, 1)
        val labelOption3 = buildMonthLabel(cal)
        binding.radioOption8.text = labelOption3
        binding.radioOption8.contentDescription = labelOption3
        binding.radioOption8.setOnClickListener { view ->
            binding.radioGroup1.clearCheck()
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -3)
            selectedDate = c.time
            isNoDateOption = false
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 5
            } else {
                selectionIndex = 4
            }
        }
        val option3Month = cal.get(Calendar.MONTH)
        if (selectedMonth != null && option3Month == selectedMonth) {
            binding.radioOption8.isChecked = true
            binding.radioGroup1.clearCheck()
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 5
            } else {
                selectionIndex = 4
            }
        }

        // Option 4: 2 months ago
        cal.add(Calendar.MONTH, 1)
        val labelOption4 = buildMonthLabel(cal)
        binding.radioOption3.text = labelOption4
        binding.radioOption3.contentDescription = labelOption4
        // From this option on, the listeners clear radioGroup2 instead of radioGroup1.
        binding.radioOption3.setOnClickListener { view ->
            binding.radioGroup2.clearCheck()
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -2)
            selectedDate = c.time
            isNoDateOption = false
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 4
            } else {
                selectionIndex = 3
            }
        }
        val option4Month = cal.get(Calendar.MONTH)
        if (selectedMonth != null && option4Month == selectedMonth) {
            binding.radioOption3.isChecked = true
            binding.radioGroup2.clearCheck()
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 4
            } else {
                selectionIndex = 3
            }
        }

        // Option 5: 1 month ago
        cal.add(Calendar.MONTH, 1)
        val labelOption5 = buildMonthLabel(cal)
        binding.radioOption1.text = labelOption5
        binding.radioOption1.contentDescription = labelOption5
        binding.radioOption1.setOnClickListener { view ->
            binding.radioGroup2.clearCheck()
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -1)
            selectedDate = c.time
            isNoDateOption = false
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 3
            } else {
                selectionIndex = 2
            }
        }
        val option5Month = cal.get(Calendar.MONTH)
        if (selectedMonth != null && option5Month == selectedMonth) {
            binding.radioOption1.isChecked = true
            binding.radioGroup2.clearCheck()
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 3
            } else {
                selectionIndex = 2
            }
        }

        // Option 6: Current month
        cal.add(Calendar.MONTH, 1)
        val labelOption6 = buildMonthLabel(cal)
        binding.radioOption7.text = labelOption6
        binding.radioOption7.contentDescription = labelOption6
        binding.radioOption7.setOnClickListener { view ->
            binding.radioGroup2.clearCheck()
            // The current-month option takes the time as it is, with index 1, or 2 under the
            // planType 20 late-month rule.
            selectedDate = Calendar.getInstance().time
            isNoDateOption = false
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 2
            } else {
                selectionIndex = 1
            }
        }
        val option6Month = cal.get(Calendar.MONTH)
        if (selectedMonth != null && option6Month == selectedMonth) {
            binding.radioOption7.isChecked = true
            binding.radioGroup2.clearCheck()
            if (planType == 20 && currentDay >= 20) {
                selectionIndex = 2
            } else {
                selectionIndex = 1
            }
        }

        // Default option click
        binding.radioOption5.setOnClickListener { view ->
            binding.radioOption7.isChecked = true
            // radioOption7 is checked first, so refreshOptions, which reads the checked state,
            // derives the current-month date and index from it and re-enables the month options.
            refreshOptions(binding)
        }

        // No Date option click
        binding.radioOption4.setOnClickListener { view ->
            showNoDateMode(binding)
        }

        // Gives selectedDate a non-null default before either mode is set up; in no-date mode it
        // keeps this value.
        selectedDate = Calendar.getInstance().time

        // The initial mode comes from isNoDate. Otherwise refreshOptions recomputes selectedDate
        // and selectionIndex from whichever option is checked. For example, with planType 1 and
        // radioOption2 checked, it sets the date five months back and index 6.
        if (isNoDateOption) {
            binding.radioOption4.isChecked = true
            showNoDateMode(binding)
        } else {
            refreshOptions(binding)
        }

        // Confirm button
        binding.submitButton.setOnClickListener { view ->
            val date = selectedDate
            if (date != null) {
                LogLevel.VERBOSE
                // Passes the shared state as it stands; the sheet closes only after the callback
                // returns.
                onConfirm(date, isNoDateOption, selectionIndex)
                dismiss()
            } else {
                LogLevel.VERBOSE
            }
        }

        return binding.root
    }

    /**
     * Acts only for planType 20 from day 20 of the month. performClick runs radioOption7's
     * listener, which sets selectedDate to now, isNoDateOption to false and selectionIndex to 2,
     * replacing any preselection or no-date state set up in onCreateView.
     */
    private fun selectDefaultOption(binding: FragmentDatePeriodBottomsheetBinding) {
        if (planType == 20 && currentDay >= 20) {
            binding.radioOption7.performClick()
            binding.radioOption7.isChecked = true
        }
    }

    /**
     * Clears both groups, then disables all six month options and styles them as disabled;
     * radioOption4 and radioOption5 are not touched. selectionIndex becomes 7 and selectedDate is
     * left unchanged, so onConfirm still receives a date.
     */
    private fun showNoDateMode(binding: FragmentDatePeriodBottomsheetBinding) {
        val masterLabel = requireContext().getString(R.string.detalle_sin_fecha_label)
        binding.labelView.text = masterLabel
        binding.labelView.contentDescription = masterLabel

        binding.radioGroup1.clearCheck()
        binding.radioGroup2.clearCheck()

        binding.radioOption2.isEnabled = false
        binding.radioOption6.isEnabled = false
        binding.radioOption8.isEnabled = false
        binding.radioOption3.isEnabled = false
        binding.radioOption1.isEnabled = false
        binding.radioOption7.isEnabled = false

        TextViewCompat.setTextAppearance(binding.radioOption2, R.style.Typography_Radio_Disabled)
        TextViewCompat.setTextAppearance(binding.radioOption6, R.style.Typography_Radio_Disabled)
        TextViewCompat.setTextAppearance(binding.radioOption8, R.style.Typography_Radio_Disabled)
        TextViewCompat.setTextAppearance(binding.radioOption3, R.style.Typography_Radio_Disabled)
        TextViewCompat.setTextAppearance(binding.radioOption1, R.style.Typography_Radio_Disabled)
        TextViewCompat.setTextAppearance(binding.radioOption7, R.style.Typography_Radio_Disabled)

        isNoDateOption = true
        selectionIndex = 7
    }

    /**
     * Restores the heading and enables each month option from its cut-off date. It then resets the
     * normal style and derives selectedDate and selectionIndex from the checked option.
     */
    private fun refreshOptions(binding: FragmentDatePeriodBottomsheetBinding) {
        if (planType == 1) {
            val label = requireContext().getString(R.string.detalle_factura_movil_label_selecciona_periodo)
            binding.labelView.text = label
            binding.labelView.contentDescription = label
        } else {
            val label = requireContext().getString(R.string.detalle_factura_label_selecciona_periodo)
            binding.labelView.text = label
            binding.labelView.contentDescription = label
        }

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -5)
        // Starts from the last day of the month five months back. For planType 20 the cut-off is
        // day 19 instead: of that same month from day 20 on, and of one month earlier before day
        // 20. Example: on 10 August, planType 20 starts at 19 February and the current-month
        // option checks 19 July, while planType 1 starts at 31 March.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))

        if (planType == 20) {
            if (currentDay >= 20) {
                calendar.set(Calendar.DAY_OF_MONTH, 19)
                calendar.add(Calendar.MONTH, 0)
            } else {
                calendar.set(Calendar.DAY_OF_MONTH, 19)
                calendar.add(Calendar.MONTH, -1)
            }
        }

        // Each later option is checked one month further on. Date.after is strict, so a cut-off
        // equal to registrationDate disables the option.
        binding.radioOption2.isEnabled = calendar.toDate().after(registrationDate)
        
        calendar.add(Calendar.MONTH, 1)
        binding.radioOption6.isEnabled = calendar.toDate().after(registrationDate)
        
        calendar.add(Calendar.MONTH, 1)
        binding.radioOption8.isEnabled = calendar.toDate().after(registrationDate)
        
        calendar.add(Calendar.MONTH, 1)
        binding.radioOption3.isEnabled = calendar.toDate().after(registrationDate)
        
        calendar.add(Calendar.MONTH, 1)
        binding.radioOption1.isEnabled = calendar.toDate().after(registrationDate)
        
        calendar.add(Calendar.MONTH, 1)
        binding.radioOption7.isEnabled = calendar.toDate().after(registrationDate)

        // Undoes the disabled style from showNoDateMode on all six options, including any just
        // disabled by registrationDate.
        TextViewCompat.setTextAppearance(binding.radioOption2, R.style.Typography_Radio)
        TextViewCompat.setTextAppearance(binding.radioOption6, R.style.Typography_Radio)
        TextViewCompat.setTextAppearance(binding.radioOption8, R.style.Typography_Radio)
        TextViewCompat.setTextAppearance(binding.radioOption3, R.style.Typography_Radio)
        TextViewCompat.setTextAppearance(binding.radioOption1, R.style.Typography_Radio)
        TextViewCompat.setTextAppearance(binding.radioOption7, R.style.Typography_Radio)

        val selectedCal = Calendar.getInstance()
        // selectedCal starts at now and selectionIndex at 1; both stay that way when no month
        // option matches a branch below.
        selectionIndex = 1
        // Under the late-month planType 20 rule, each option's date lies one month later than in
        // the other branch; for example, radioOption7 gives next month with index 2. In the other
        // branch radioOption7 has no case, so it keeps now and index 1.
        if (planType == 20 && currentDay >= 20) {
            if (binding.radioOption2.isChecked) {
                selectedCal.add(Calendar.MONTH, -4)
                selectionIndex = 7
            } else if (binding.radioOption6.isChecked) {
                selectedCal.add(Calendar.MONTH, -3)
                selectionIndex = 6
            } else if (binding.radioOption8.isChecked) {
                selectedCal.add(Calendar.MONTH, -2)
                selectionIndex = 5
            } else if (binding.radioOption3.isChecked) {
                selectedCal.add(Calendar.MONTH, -1)
                selectionIndex = 4
            } else if (binding.radioOption1.isChecked) {
                selectedCal.add(Calendar.MONTH, 0)
                selectionIndex = 3
            } else if (binding.radioOption7.isChecked) {
                selectedCal.add(Calendar.MONTH, 1)
                selectionIndex = 2
            }
        } else {
            if (binding.radioOption2.isChecked) {
                selectedCal.add(Calendar.MONTH, -5)
                selectionIndex = 6
            } else if (binding.radioOption6.isChecked) {
                selectedCal.add(Calendar.MONTH, -4)
                selectionIndex = 5
            } else if (binding.radioOption8.isChecked) {
                selectedCal.add(Calendar.MONTH, -3)
                selectionIndex = 4
            } else if (binding.radioOption3.isChecked) {
                selectedCal.add(Calendar.MONTH, -2)
                selectionIndex = 3
            } else if (binding.radioOption1.isChecked) {
                selectedCal.add(Calendar.MONTH, -1)
                selectionIndex = 2
            }
        }

        selectedDate = selectedCal.time
        // Cleared here so that onConfirm reports date mode after any refresh.
        isNoDateOption = false
    }

    /**
     * Reads the month held in calendar without changing it, since the caller keeps stepping the
     * same Calendar.
     */
    private fun buildMonthLabel(calendar: Calendar): SpannableString {
        if (planType == 1) {
            // The label uses the first three letters of the upper-cased short month name plus the
            // month's first and last day, two digits each; February 2024 gives 01 and 29.
            val monthNarrow = DateFormats.shortMonthFormat.format(calendar.time).uppercase(Locale.ROOT).substring(0, 3)
            val days = String.format("%02d", calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
            val daysEnd = String.format("%02d", calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            
            val fullText = requireContext().getString(R.string.detalle_mes_y_dia, monthNarrow, days, daysEnd)
            val spannable = SpannableString(fullText)
            
            // The formatted text must contain a line break. The first line gets the regular font
            // at 1.18 times size and the rest the medium font; without a break, indexOf returns -1
            // and the span range is invalid.
            val firstLineEnd = fullText.indexOf("\n")
            val regularFont = resources.getFont(R.font.gromada_regular)
            
            spannable.setSpan(regularFont.createFontSpan(), 0, firstLineEnd, 0)
            spannable.setSpan(RelativeSizeSpan(1.18f), 0, firstLineEnd, 0)
            
            val mediumFont = resources.getFont(R.font.gromada_medium)
            spannable.setSpan(mediumFont.createFontSpan(), firstLineEnd + 1, spannable.length, 0)
            
            return spannable
        } else {
            val prevCal = Calendar.getInstance()
            // Works on a copy, so the caller's calendar is not moved back a month.
            prevCal.time = calendar.time
            prevCal.add(Calendar.MONTH, -1)
            
            // The label runs from the previous month to this one, each with its first letter
            // capitalized and dots removed; a calendar in March yields February to March in short
            // form.
            val prevLabel = TextCaseUtils.capitalizeFirst(DateFormats.shortMonthFormat.format(prevCal.time)).replace(".", "")
            val currLabel = TextCaseUtils.capitalizeFirst(DateFormats.shortMonthFormat.format(calendar.time)).replace(".", "")
            
            val fullText = requireContext().getString(R.string.detalle_factura_periodo_desde_hasta, prevLabel, currLabel)
            return SpannableString(fullText)
        }
    }
}
