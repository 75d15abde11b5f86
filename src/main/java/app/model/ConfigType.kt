package app.model

/**
 * Settings scopes of the configuration store.
 */
enum class ConfigType {
    ENVIRONMENT_CONFIG
}
