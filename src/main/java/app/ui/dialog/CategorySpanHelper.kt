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
 * Puts category, name and secondaryName on one line, separated by single spaces. A blank name or
 * secondaryName is left out.
 */
fun TextView.applyCategorySpans(category: String, name: String, secondaryName: String) {
    val boldTypeface = ResourcesCompat.getFont(context, R.font.ibm_plex_sans_bold)
    val regularTypeface = ResourcesCompat.getFont(context, R.font.ibm_plex_sans_regular)

    // Variantes normal y cursiva de las fuentes
    val name2Regular = regularTypeface?.let { Typeface.create(it, Typeface.NORMAL) }
    // The bold typeface gets the ITALIC style, so boldSpan renders bold italic.
    val name2Bold = boldTypeface?.let { Typeface.create(it, Typeface.ITALIC) }

    val boldSpan = name2Bold?.let { TypefaceSpan2(it) }
    val regularSpan = name2Regular?.let { TypefaceSpan2(it) }

    // Construir el texto con categoría, nombre y subtítulo separados por espacios
    val fullText = buildString {
        append(category)
        if (!name.isNullOrBlank()) {
            append(" ${name}")
        }
        if (!secondaryName.isNullOrBlank()) {
            append(" ${secondaryName}")
        }
    }

    val spannable = SpannableString(fullText)

    // fullText always starts with category, so this equals category.length.
    val categoryEnd = category.length.coerceAtMost(spannable.length)

    // Aplicar el estilo y el color principal a la categoría (título)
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
    val name2Start = (categoryEnd + if (fullText.length > categoryEnd) 1 else 0).coerceAtMost(spannable.length)

    // One set of spans covers name and secondaryName together, including the space between them.
    if (spannable.length > name2Start) {
        spannable.setSpanSafely(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAmoledDarkTextSecondary)),
            name2Start, spannable.length
        )
        spannable.setSpanSafely(
            RelativeSizeSpan(0.85f),
            name2Start, spannable.length
        )
        if (boldSpan != null) {
            spannable.setSpanSafely(boldSpan, name2Start, spannable.length)
        }
    }

    // Establecer el texto en el View con los estilos aplicados
    text = spannable
}
