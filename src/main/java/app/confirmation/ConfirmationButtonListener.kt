/*
 * Dismisses the confirmation fragment with a positive, negative or cancel action, chosen by the
 * button type fixed at construction.
 */
package app.confirmation

import android.view.View
import com.pelvatix.homeapp.altaza.error.view.ConfirmationFragment

internal class ConfirmationButtonListener(
    private val fragment: ConfirmationFragment,
    private val buttonType: Int // 0 = positive, 1 = negative, 2 = cancel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any type other than 0 or 1 counts as cancel, not only 2.
        when (buttonType) {
            0 -> fragment.dismissWithAction("positive")
            1 -> fragment.dismissWithAction("negative")
            else -> fragment.dismissWithAction("cancel")
        }
    }
}
