package app.model

/**
 * Titles of the secure payment (PSP) web view; [id] travels in the ARG_TITLE_PSP argument.
 */
enum class PspTitle(val id: String) {
    PAGO_SEGURO("PAGO_SEGURO"),
    DATOS_DE_PAGO("DATOS_DE_PAGO"),
    GUARDAR_TARJETA("GUARDAR_TARJETA"),
    PASO_2_DE_3_PAGO_SEGURO("PASO_2_DE_3_PAGO_SEGURO")
}
