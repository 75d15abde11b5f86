package app.ui.dialog

fun String.extractHost(): String {
    val schemeIndex = indexOf("://")
    val startIndex = if (schemeIndex != -1) schemeIndex + 3 else -1
    val endIndex = indexOf("/", startIndex)

    return when {
        startIndex != -1 && endIndex != -1 -> substring(startIndex, endIndex)
        startIndex != -1 -> substring(startIndex)
        else -> this
    }
}
