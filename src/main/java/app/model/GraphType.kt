package app.model

/**
 * Kinds of consumption graph; [id] is the graph title key.
 */
enum class GraphType(val id: String) {
    DAILY_CONSUMPTION("DAILY_CONSUMPTION"),
    DAILY_CHARGE("DAILY_CHARGE"),
    BIANNUAL_CONSUMPTION("BIANNUAL_CONSUMPTION"),
    BIANNUAL_CHARGE("BIANNUAL_CHARGE"),
    ACCUM_CONSUMPTION("ACCUM_CONSUMPTION")
}
