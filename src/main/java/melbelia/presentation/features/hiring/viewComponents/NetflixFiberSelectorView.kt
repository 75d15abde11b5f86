/*
 * Shows a title, an info icon and a spinner for choosing a subscription. setItems builds the
 * spinner labels in a coroutine on the main dispatcher. Each label is a saved alias from the view
 * model, or else category and name formatted through a throwaway TextView, followed by a shortened
 * address. A placeholder sits at spinner position 0, so the selection listener subtracts one
 * before reporting a subscription to the callback from setOnFiberSelected. suppressSelection
 * swallows the single selection event caused by showing the placeholder at the start.
 */
package melbelia.presentation.features.hiring.viewComponents

import melbelia.R
import app.ui.dialog.setFormattedTextArgs

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melbelia.entity.Subscription
import melbelia.presentation.features.hiring.netflix.NetflixSubscriptionViewModel

class NetflixFiberSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val infoIcon: ImageView
    private val spinner: Spinner

    /**
     * Held in a field and read at click time, so it may be set before or after init.
     */
    private var infoClickListener: (() -> Unit)? = null
    /**
     * Receives the subscription and its index in `items`, never the spinner position.
     */
    private var onItemSelectedListener: ((Subscription, position: Int) -> Unit)? = null
    private var items: List<Subscription> = emptyList()
    /**
     * True only between setSelection(0) and the next onItemSelected call, which clears it and
     * reports nothing.
     */
    private var suppressSelection = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_hiring_fiber_selector, this, true)

        titleView = findViewById(R.id.fiber_selector_title)
        infoIcon = findViewById(R.id.fiber_selector_info_icon)
        spinner = findViewById(R.id.fiber_selector_spinner)

        infoIcon.setOnClickListener {
            infoClickListener?.invoke()
        }
    }

    fun setOnInfoClick(listener: () -> Unit) {
        infoClickListener = listener
    }

    fun setTitle(title: CharSequence) {
        val titleText = title.toString()

        // Al inicio, posibles espacios, luego "número + punto + espacio"
        val regex = """^\s*(\d+\.\s)""".toRegex()
        val m = regex.find(titleText)

        if (m != null) {
            // For "  2. Choose" the group covers "2. " at indexes 2 to 4. The span ends at last +
            // 1, which is 5, because the end index is exclusive. A title such as "2.Choose" has no
            // space after the dot, does not match, and is shown unchanged.
            val numberRange = m.groups[1]!!.range

            val spannable = SpannableString(titleText)

            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, R.color.cliente_text_highlight
                    )
                ),
                numberRange.first,
                numberRange.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            titleView.text = spannable

        } else {
            titleView.text = title
        }
    }

    /**
     * Keeps only the text before the first comma and strips one leading street-type prefix,
     * ignoring case, along with any spaces, dots, commas or dashes after it. It then collapses
     * runs of whitespace. The lookahead keeps a prefix from matching inside a word: "Callejón"
     * stays whole because a letter follows "Calle". Null or blank input gives "".
     */
    private fun normalizeAddress(raw: String?): String {
        if (raw.isNullOrBlank()) return ""
        val firstPart = raw.substringBefore(",").trim()
        val withoutStreetPrefix = firstPart.replace(
            Regex(
                "^(?:C\\/|(?:CALLE|CL\\.?|AVENIDA|AVDA|AV\\.?|PASEO|PSO|P\\.?\\s?º?|PLAZA|PZA|PZ\\.?|TRAVES[IÍ]A|TRV\\.?|CARRETERA|CTRA|CAMINO|CMNO|RONDA|RDA)(?![\\p{L}\\d]))[\\s\\.,-]*",
                RegexOption.IGNORE_CASE
            ), ""
        ).trim()
        return withoutStreetPrefix.replace(Regex("\\s{2,}"), " ")
    }

    /**
     * Adapter over the placeholder plus the detail labels. Both the closed view and the drop-down
     * rows are plain TextViews with 16/12 dp padding. A recycled view is reused only if it is a
     * TextView.
     */
    class FiberSpinnerAdapter(
        items: MutableList<CharSequence>,
        private val detailTexts: List<CharSequence>,
        context: Context
    ) : ArrayAdapter<CharSequence>(
        context, android.R.layout.simple_spinner_item, items
    ) {

        override fun getDropDownView(
            position: Int, convertView: View?, parent: ViewGroup
        ): View {
            var view = convertView as? TextView
            if (view == null) {
                view = TextView(context).apply {
                    setPadding(
                        dpToPixels(16),
                        dpToPixels(12),
                        dpToPixels(16),
                        dpToPixels(12)
                    )
                }
            }
            view.text = getItem(position)
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView as? TextView
            if (view == null) {
                view = TextView(context).apply {
                    setPadding(
                        dpToPixels(16),
                        dpToPixels(12),
                        dpToPixels(16),
                        dpToPixels(12)
                    )
                }
            }
            // Both branches show getItem(position), so detailTexts does not change the text shown.
            if (position == 0 && detailTexts.isNotEmpty()) {
                view.text = getItem(position)
            } else {
                view.text = getItem(position)
            }
            return view
        }

        /**
         * Truncates toward zero: 12 dp at density 2.625 is 31.5, which becomes 31 px.
         */
        private fun dpToPixels(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
    }

    fun setItems(
        subscriptions: List<Subscription>,
        preselect: Subscription?,
        viewModel: NetflixSubscriptionViewModel,
        autoSelectFirst: Boolean,
        placeholder: CharSequence,
    ) {
        // `items` is replaced before the empty check, so the selection listener indexes the newest
        // list.
        items = subscriptions
        // With no subscriptions the spinner is disabled, its adapter is cleared, and no coroutine
        // is launched.
        if (subscriptions.isEmpty()) {
            spinner.isEnabled = false
            spinner.adapter = null
            return
        } else {
            spinner.isEnabled = true
        }
        // Each call creates a new scope. launch on the main dispatcher queues its body, so the
        // adapter is set after setItems returns.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            val labels = mutableListOf<CharSequence>()
            subscriptions.forEach {
                // A saved alias is used first. A null or blank alias falls back to category and
                // name formatted through a temporary TextView.
                var label: CharSequence? = viewModel.saveSubscriptionAliasUseCase.getString(it)
                if (label.isNullOrBlank()) {
                    val tv = TextView(context)
                    tv.setFormattedTextArgs(
                        null,
                        it.productDetail?.category ?: "",
                        it.productDetail?.name ?: "",
                        "",
                    )
                    label = tv.text
                }
                // Keeps labels the same size and order as subscriptions, which the index lookup
                // below relies on.
                labels.add(label ?: "")
            }

            // Each entry is the label, plus a newline and the normalized address when that address
            // is not blank.
            val details = subscriptions.mapIndexed { index, _ ->
                val address = normalizeAddress(subscriptions[index].address)
                val spannable = SpannableStringBuilder()
                spannable.append(labels[index])
                if (address.isNotBlank()) {
                    spannable.append("\n").append(address)
                }
                spannable
            }
            val combinedLabels = mutableListOf<CharSequence>()
            // The placeholder goes first, so combinedLabels has one entry more than subscriptions
            // and spinner position p maps to subscription p - 1.
            combinedLabels.add(placeholder)
            combinedLabels.addAll(details)

            val adapter = FiberSpinnerAdapter(
                combinedLabels.toMutableList(), details, context
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            spinner.adapter = adapter
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long
                ) {
                    if (suppressSelection) {
                        suppressSelection = false
                        return
                    } else {
                        // El placeholder ocupa la posición 0
                        if (position != 0) {
                            val itemPosition = position - 1
                            // Reads the `items` field at selection time, not the list captured by
                            // this call.
                            onItemSelectedListener?.invoke(items[itemPosition], itemPosition)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            // Mostrar el placeholder como selección, o la suscripción preseleccionada (o la primera
            // con autoSelectFirst), que se informa como elegida.
            val preselected = preselect?.let { subscriptions.indexOf(it) } ?: -1
            // indexOf uses equals. A preselected subscription at index 2 gives position 3. If none
            // is found, autoSelectFirst gives 1, and otherwise the placeholder at 0.
            val start = if (preselected >= 0) preselected + 1 else if (autoSelectFirst) 1 else 0
            // The flag is set before this call so that the callback it triggers for the placeholder
            // is consumed rather than reported.
            suppressSelection = start == 0
            spinner.setSelection(start)
        }
    }

    /**
     * Replaces any earlier listener. Selections made before it is set are not reported.
     */
    fun setOnFiberSelected(listener: ((Subscription, position: Int) -> Unit)) {
        onItemSelectedListener = listener
    }
}
