package model

/**
 * The help tabs; id is the tab position.
 */
enum class HelpSection(val id: Int) {
    FAQ(0),
    CONTACT(1)
}
