package app.model

/**
 * How a web view screen is laid out; [id] travels in the WEBVIEW_TYPE argument.
 */
enum class WebviewType(val id: String) {
    MAIN("MAIN"),
    WITH_MENU_AND_TITLE("WITH_MENU_AND_TITLE"),
    DETAIL_VIEW("DETAIL_VIEW"),
    DETAIL_CUSTOM_VIEW("DETAIL_CUSTOM_VIEW"),
    DETAIL_CUSTOM_VIEW_GO_BACK("DETAIL_CUSTOM_VIEW_GO_BACK"),
    SUBVIEW("SUBVIEW"),
    FULL_SCREEN_WITH_MARGIN_TOP("FULL_SCREEN_WITH_MARGIN_TOP");

    companion object {
        /** MAIN for an unknown id. */
        fun parseId(id: String?): WebviewType = values().firstOrNull { it.id == id } ?: MAIN
    }
}
