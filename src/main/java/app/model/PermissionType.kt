package app.model

/**
 * Runtime permission requests; [code] doubles as the request code.
 */
enum class PermissionType(private val code: Int) {
    CONTACT_PERMISSION(1),
    PHONE_PERMISSION(2),
    LOCATION_PERMISSION(3),
    LOCATION_BACKGROUND_PERMISSION(4),
    NOTIFICATION_PERMISSION(5),
    LOCATION_AND_PHONE_PERMISSION(6),
    CONTACT_AND_LOCATION_PERMISSION(7),
    CONTACT_AND_PHONE_PERMISSION(8),
    WEPLAN_PERMISSION(9);

    fun code(): Int = code
}
