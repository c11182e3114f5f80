package app.altaza.callbacks

/**
 * Provides activity question and answer.
 *
 * @param question Question for activity screen
 * @param answer Answer for activity screen
 */
data class ActivityFaq(
    val question: String,
    val answer: String,
) {
    /**
     * The text spells the type as ActivityFAQ rather than the class name, and includes both
     * strings in full.
     */
    override fun toString(): String {
        return "ActivityFAQ(" +
            "question=$question, " +
            "answer=$answer)"
    }
}
