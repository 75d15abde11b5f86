package app.model

/**
 * Expandable sections of the invite-a-friend cards; NONE when all are collapsed.
 */
enum class CardSection {
    NONE,
    HOW_I_DO_USE_EUROS
}
