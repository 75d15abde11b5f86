package app.ui.dialog

import melbelia.R

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Same layout as applyDetailSpans, but with the primary color for the category and bold italic for
 * the rest.
 */
fun TextView.applySummarySpans(category: String, name: String, secondaryName: String) {
    val boldTypeface = ResourcesCompat.getFont(context, R.font.ibm_plex_sans_bold)
    val regularTypeface = ResourcesCompat.getFont(context, R.font.ibm_plex_sans_regular)

    // Variantes normal y cursiva de las fuentes
    val name2Regular = regularTypeface?.let { Typeface.create(it, Typeface.NORMAL) }
    // The bold typeface gets the ITALIC style, so boldSpan renders bold italic.
    val name2Bold = boldTypeface?.let { Typeface.create(it, Typeface.ITALIC) }

    val boldSpan = name2Bold?.let { TypefaceSpan2(it) }
    val regularSpan = name2Regular?.let { TypefaceSpan2(it) }

    // Construir el texto con categoría, nombre y subtítulo en líneas separadas
    val fullText = buildString {
        append(category)
        if (!name.isNullOrBlank()) {
            append("\n$name")
        }
        if (!secondaryName.isNullOrBlank()) {
            append("\n$secondaryName")
        }
    }

    val spannable = SpannableString(fullText)

    // Aplicar el estilo y el color principal a la categoría (título)
    val categoryEnd = category.length.coerceAtMost(spannable.length)
    if (categoryEnd > 0) {
        spannable.setSpanSafely(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAmoledDarkTextPrimary)),
            0, categoryEnd
        )
        if (regularSpan != null) {
            spannable.setSpanSafely(regularSpan, 0, categoryEnd)
        }
    }

    // Solo se aplican efectos a name y subtitle si existen
    val name2Start = (categoryEnd + 1).coerceAtMost(spannable.length)
    val name2End = spannable.length

    if (name2End > name2Start) {
        spannable.setSpanSafely(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAmoledDarkTextSecondary)),
            name2Start, name2End
        )
        spannable.setSpanSafely(
            RelativeSizeSpan(0.85f),
            name2Start, name2End
        )
        if (boldSpan != null) {
            spannable.setSpanSafely(boldSpan, name2Start, name2End)
        }
    }

    // Establecer el texto en el View con los estilos aplicados
    text = spannable
    // Drops the extra top and bottom font padding so the stacked lines sit closer together.
    includeFontPadding = false
}
