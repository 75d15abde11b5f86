package app.model

/**
 * Server environments the configuration screen offers. The addresses are filled in from the
 * stored settings (AppConfig, the environment screen); LOCAL takes the ones typed there.
 */
enum class EnvironmentType(
    var apiUrl: String = "",
    var webviewUrl: String = "",
    var webUrl: String = ""
) {
    PRO,
    PRE,
    PRE2,
    PRE3,
    PRE4,
    PRE5,
    QA,
    LOCAL;

    /** The name the settings store keeps; EnvironmentType.valueOf reads it back. */
    val key: String get() = name
}
