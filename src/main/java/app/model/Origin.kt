package app.model

/**
 * Where a request starts: the app's screens or a home-screen widget.
 */
enum class Origin {
    APP,
    WIDGET
}
