package app.ui.dialog

import java.util.Locale

/**
 * Letter case of names shown on screen (months, lines, products, addresses).
 */
object TextCaseUtils {

    /** Upper-cases the first character only: "ene." gives "Ene.". */
    fun capitalizeFirst(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /** Each word starts with a capital and goes on in lower case: "MI LINEA" gives "Mi Linea". */
    fun toTitleCase(text: String?): String =
        text.orEmpty().lowercase(Locale.getDefault()).split(" ").joinToString(" ") { capitalizeFirst(it) }

    /** Only the first word starts with a capital: "FIBRA PLUS" gives "Fibra plus". */
    fun toSentenceCase(text: String?): String = capitalizeFirst(text.orEmpty().lowercase(Locale.getDefault()))
}

/** TextCaseUtils.capitalizeFirst as an extension: "llamadas" gives "Llamadas". */
fun String.capitalizeFirst(): String = TextCaseUtils.capitalizeFirst(this)
