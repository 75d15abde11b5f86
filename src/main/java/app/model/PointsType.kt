package app.model

/**
 * Invite-a-friend points: where points are sent (PIGGYBANK, BAG) and the history tabs
 * (POINTS_WON, POINTS_SPENT); [code] is the tab index.
 */
enum class PointsType(val code: Int) {
    PIGGYBANK(0),
    BAG(1),
    POINTS_WON(0),
    POINTS_SPENT(1)
}
