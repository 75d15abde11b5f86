package app.model

/**
 * Loading overlay styles: animation colour and background.
 */
enum class LoadingType {
    DEFAULT,
    MAIN_ORANGE_BG_TRANSPARENT,
    MAIN_ORANGE_BG_WHITE,
    MAIN_GRAY_BG_TRANSPARENT,
    MAIN_WHITE_BG_GRAY,
    MAIN_WHITE_BG_GRAY_TRANSLUCENT,
    MAIN_WHITE_BG_TRANSPARENT
}
