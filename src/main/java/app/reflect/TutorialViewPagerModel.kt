/*
 * One tutorial page: image id, heading texts and image accessibility text.
 */
package app.reflect

data class TutorialViewPagerModel(
    val img: Int,
    val textHeading: String,
    val textSubHeading: String,
    val imgAccessibilityText: String,
)
