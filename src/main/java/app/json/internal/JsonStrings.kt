/*
 * Holds lookup tables and helpers for writing JSON string literals with escapes and for reading
 * booleans.
 */
package app.json.internal

internal val escapeTable: Array<String?> = arrayOfNulls<String>(0x5D).apply {
    for (i in 0x00..0x1F) {
        this[i] =
            "\\u" + hexDigit(i shr 12) + hexDigit(i shr 8) + hexDigit(i shr 4) + hexDigit(
                i
            )
    }
    this['"'.code] = "\\\""
    this['\\'.code] = "\\\\"
    this['\t'.code] = "\\t"
    this['\b'.code] = "\\b"
    this['\n'.code] = "\\n"
    this['\r'.code] = "\\r"
    this['\u000C'.code] = "\\f"
}

/**
 * Control characters get 1, and characters with a short escape get the letter written after the
 * backslash.
 */
internal val escapeFlags: ByteArray = ByteArray(0x5D).apply {
    for (i in 0x00..0x1F) {
        this[i] = 0x1
    }
    this['"'.code] = '"'.code.toByte()
    this['\\'.code] = '\\'.code.toByte()
    this['\t'.code] = 't'.code.toByte()
    this['\b'.code] = 'b'.code.toByte()
    this['\n'.code] = 'n'.code.toByte()
    this['\r'.code] = 'r'.code.toByte()
    this['\u000C'.code] = 'f'.code.toByte()
}

/**
 * Appends [value] to this [StringBuilder] in quotes, escaping every character
 * that has an entry in [escapeTable].
 */
internal fun StringBuilder.appendEscaped(value: String) {
    append('"')
    var lastPos = 0
    // Unescaped runs are copied in slices between escapes. For "a\"b", the loop appends a, then
    // \", and sets lastPos to 2; the tail then adds b.
    for (i in 0 until value.length) {
        val c = value[i]
        if (c.code < escapeTable.size && escapeTable[c.code] != null) {
            append(value, lastPos, i)
            append(escapeTable[c.code])
            lastPos = i + 1
        }
    }
    // lastPos stays 0 only when nothing was escaped, so the whole value is appended at once.
    // Characters at or above the table size are never escaped.
    if (lastPos != 0)
        append(value, lastPos, value.length)
    else
        append(value)
    append('"')
}

internal fun hexDigit(i: Int): Char {
    val digit = i and 0xf
    return if (digit < 10) '0' + digit else 'a' + (digit - 10)
}

/**
 * Ignores case: "TRUE" gives true, and anything else, including "1", gives null.
 */
internal fun String.toBooleanStrictOrNull(): Boolean? = when {
    this.equals("true", ignoreCase = true) -> true
    this.equals("false", ignoreCase = true) -> false
    else -> null
}
