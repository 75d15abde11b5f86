package app.model

/**
 * Result of the app version check.
 */
enum class VersionStatus {
    REQUIRED,
    RECOMMENDED,
    UPDATED
}
