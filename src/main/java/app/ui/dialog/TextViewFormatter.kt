/*
 * Builds a styled SpannableString for a TextView from a type, category, name and optional
 * secondary name, then sets it as the view's text. The text is assembled in order: an optional
 * renewal line, an optional type prefix, category and name on one line or on separate lines, the
 * secondary name, and an optional additional label. Each span range is then worked out
 * arithmetically from the same pieces, so the offset code must follow the append code exactly.
 * Colours come from brand resources and typefaces from three bundled fonts.
 */
package app.ui.dialog

import melbelia.R

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import java.util.Locale

fun TextView.setFormattedMelbeliaTvTextArgs(
    type: String? = null,
    category: String = "",
    name: String = "",
    secondaryName: String = "",
    showAdditionalLabel: Boolean = false,
    hasFirstPart: Boolean = false,
    autoRenewals: Boolean = false,
    multilineStyle: Boolean = false,
    preserveSpaceOverride: Boolean? = null
) {
    // Categories are compared upper-cased with Locale.ROOT, so "móvil" also matches "MÓVIL".
    val isMiFibra = category.uppercase(Locale.ROOT) == "MI FIBRA"
    val isFibra = category.uppercase(Locale.ROOT) == "FIBRA"
    val isMovil = category.uppercase(Locale.ROOT) == "MÓVIL"
    val isBono = category.uppercase(Locale.ROOT) == "BONO"
    val prepago = type?.uppercase(Locale.ROOT) == "PREPAGO"
    val tipoVacio = type.isNullOrEmpty()
    val tipoRenovacionAntes = category.startsWith("melbeliaTV", true)
    // A space separates category and name in single-line mode only when this holds. It defaults to
    // true for categories starting with "melbeliaTV" in any case.
    val mantenerEspacio = preserveSpaceOverride ?: tipoRenovacionAntes

    val montserratBold = ResourcesCompat.getFont(context, R.font.montserrat_bold)
    val montserratLight = ResourcesCompat.getFont(context, R.font.montserrat_light)
    val montserratRegular = ResourcesCompat.getFont(context, R.font.montserrat_regular)

    // A font that fails to load gives a null span, and that styling is skipped. The bold span is
    // made anew for each range, since setting one span object again moves it.
    val boldSpan = { montserratBold?.let { TypefaceSpan2(it) } }
    val lightSpan = montserratLight?.let { TypefaceSpan2(it) }
    val regularSpan = montserratRegular?.let { TypefaceSpan2(it) }

    val sb = StringBuilder()

    // The renewal line appears only when autoRenewals is set, the type is "PREPAGO" and
    // hasFirstPart is set.
    if (autoRenewals && prepago && hasFirstPart) {
        sb.append("Renovar automáticamente\n")
    }
    // A "Renovar bono" type, in any case, is written without the colon that other types get.
    val renewBono = type.equals("Renovar bono", ignoreCase = true)

    // With hasFirstPart the type takes its own line; otherwise it sits inline, followed by a
    // space.
    if (!tipoVacio && hasFirstPart) {
        if(renewBono){
            sb.append("$type\n")
        }else{
            sb.append("$type:\n")
        }
    } else if (!tipoVacio) {
        if(renewBono){
            sb.append("$type ")
        }else{
            sb.append("$type: ")
        }
    }

    // In multiline mode a newline follows the name even when there is no secondary name.
    if (multilineStyle) {
        sb.append(category).append('\n').append(name)
            .append('\n')
        if (secondaryName.isNotEmpty()) sb.append(secondaryName)
    } else {
        sb.append(category)
            .append(if (mantenerEspacio) " " else "")
            .append(name)
        if (secondaryName.isNotEmpty()) sb.append(" ").append(secondaryName)
    }

    var text = sb.toString()

    // Any category other than MÓVIL or BONO gets the fibre label.
    val labelAdicional = when {
        isMovil -> "LÍNEA ADICIONAL"
        isBono -> "BONO ADICIONAL"
        else -> "FIBRA ADICIONAL"
    }

    if (showAdditionalLabel) {
        text += "\n$labelAdicional"
    }

    val span = SpannableString(text)

    // The renewal line is coloured red and made bold.
    if (autoRenewals && prepago && hasFirstPart) {
        boldSpan()?.let {
            setSpanSafely(span,
                it,
                0,
                "Renovar automáticamente".length
            )
        }
        setSpanSafely(
            span, ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.brand_red_6
                )
            ), 0, "Renovar automáticamente".length
        )
    }

    if (!tipoVacio) {
        // Skips the 23-character renewal line and its newline, so the type starts at 24.
        val offset = if (autoRenewals && prepago && hasFirstPart) {
            val renewLen = "Renovar automáticamente".length
            renewLen + 1
        } else {
            0
        }

        val tipoInicio = 0 + offset
        // With hasFirstPart and a non-empty category or name, the range takes one more character,
        // covering the colon; for type "Plan" that gives 0..5 over "Plan:".
        val tipoFin =
            if (hasFirstPart) {
                if (category.isNotEmpty() ||
                    name.isNotEmpty()
                )
                    tipoInicio + (type?.length ?: 0) + 1
                else
                    tipoInicio + (type?.length ?: 0)
            } else {
                tipoInicio + (type?.length ?: 0)
            }

        setSpanSafely(
            span, ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.brand_red_6
                )
            ), tipoInicio, tipoFin
        )
        boldSpan()?.let { setSpanSafely(span, it, tipoInicio, tipoFin) }
    }


    // This is where the category starts; inline, "Plan: " gives 6, while "Renovar bono " gives 13
    // because only a space follows it.
    val prefijoLen = if (tipoVacio) {
        0
    } else if (hasFirstPart) {
        if (autoRenewals && prepago) {
            "Renovar automáticamente\n".length + "$type:\n".length
        } else {
            if (renewBono){
                "$type\n".length
            } else{
                "$type:\n".length
            }
        }
    } else {
        (if (renewBono) 1 else 2) + (type?.length ?: 0)
    }

    val categorySpanStart = prefijoLen
    // MÓVIL uses the length of "FIBRA", which is also five characters; any other category is
    // highlighted in full.
    val categorySpanEnd = when {
        isMiFibra -> prefijoLen + "MI FIBRA".length
        isFibra || isMovil -> prefijoLen + "FIBRA".length
        isBono -> prefijoLen + "BONO".length
        else -> prefijoLen + category.length
    }
    setSpanSafely(
        span, ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.brand_blue_3
            )
        ), categorySpanStart, categorySpanEnd
    )
    boldSpan()?.let {
        setSpanSafely(
            span,
            it,
            categorySpanStart,
            categorySpanEnd
        )
    }

    if (name.isNotEmpty()) {
        // Skips the separating space (single-line mode) or newline (multiline mode).
        val nameStart = categorySpanEnd + (if (multilineStyle || mantenerEspacio) 1 else 0)
        val nameEnd = nameStart + name.length
        setSpanSafely(
            span, ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.brand_dark_4
                )
            ), nameStart, nameEnd
        )

        // When there is a secondary name, the name gets the light typeface before the bold and
        // italic spans.
        if (secondaryName.isNotEmpty()) {
            lightSpan?.let { setSpanSafely(span, it, nameStart, nameEnd) }
        }

        boldSpan()?.let { setSpanSafely(span, it, nameStart, nameEnd) }
        setSpanSafely(span, StyleSpan(Typeface.ITALIC), nameStart, nameEnd)
    }

    if (secondaryName.isNotEmpty()) {
        // Starts one separator past the end of the name; for "FIBRA", "300Mb" and no space kept,
        // that is 5 + 0 + 5 + 1 = 11.
        val secondaryStart = categorySpanEnd + (if (multilineStyle || mantenerEspacio) 1 else 0) +
            name.length + 1
        // Stops before the newline and the additional label when the label is shown.
        val secondaryEnd = if (showAdditionalLabel)
            span.length - labelAdicional.length - 1
        else
            span.length
        lightSpan?.let { setSpanSafely(span, it, secondaryStart, secondaryEnd) }
        setSpanSafely(span, ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.brand_dark_4
            )
        ), secondaryStart, secondaryEnd)
        setSpanSafely(
            span,
            RelativeSizeSpan(.85f),
            secondaryStart,
            secondaryEnd
        )
    }

    if (showAdditionalLabel) {
        // The label's start is found by searching the text for the label.
        val start = text.indexOf(labelAdicional)
        val end = text.length
        setSpanSafely(span, ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.brand_dark_4
            )
        ), start, end)
        setSpanSafely(span, RelativeSizeSpan(.85f), start, end)
        boldSpan()?.let { setSpanSafely(span, it, start, end) }
    }

    setText(span)
}

/**
 * Forwards to the Spannable extension of the same name, so call sites pass the spannable first.
 */
private fun setSpanSafely(spannable: android.text.Spannable, span: Any, start: Int, end: Int) =
    spannable.setSpanSafely(span, start, end)
