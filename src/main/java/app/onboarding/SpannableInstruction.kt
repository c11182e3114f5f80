package app.onboarding

/**
 * Instruction text together with the indices of its spans.
 *
 * @property text The instruction text.
 * @property spanIndices The indices of the spans in the text.
 */
data class SpannableInstruction(
    val text: String,
    val spanIndices: List<*>
)
