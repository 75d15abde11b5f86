package app.badges

data class TvConditionSection(
        val title: CharSequence,
        val bullets: List<CharSequence>
) {
    /**
     * Prints the name MelbeliaTvConditionSection, not the class name.
     */
    override fun toString(): String = "MelbeliaTvConditionSection(title=$title, bullets=$bullets)"
}
