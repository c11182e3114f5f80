package callbacks

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Answers a question about the app's look from its [Resources]; [kind] selects which. Kind 9:
 * whether the night (dark) theme is on, which decides the system bars' style.
 */
class StyleCallback(private val kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = when (kind) {
        9 -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        else -> throw IllegalStateException("StyleCallback kind $kind is not known")
    }
}
