package app.units

fun Double.convertDouble(sourceUnit: ConvertibleUnit, targetUnit: ConvertibleUnit): Double {
    // A factor of 0 means the target unit is coarser, so divide by the reverse factor to keep the
    // fraction, e.g. 90 seconds → 90 / 60 = 1.5 minutes.
    val divisor = targetUnit.timeUnit.convert(1L, sourceUnit.timeUnit)
    return if (divisor > 0) {
        this * divisor
    } else {
        // Si el factor no es positivo, realizamos una división en vez de un producto, devolviéndolo como double
        this / sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
    }
}

/**
 * Integer result: converting to a coarser unit drops the fraction.
 */
fun Long.convertLong(sourceUnit: ConvertibleUnit, targetUnit: ConvertibleUnit): Long {
    return targetUnit.timeUnit.convert(this, sourceUnit.timeUnit)
}


fun Long.convertLongUnits(sourceUnit: ConvertibleUnit, targetUnit: ConvertibleUnit): Long {
    return targetUnit.timeUnit.convert(this, sourceUnit.timeUnit)
}
