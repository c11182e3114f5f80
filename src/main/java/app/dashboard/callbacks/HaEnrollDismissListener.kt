/*
 * Records, when the bottom sheet is dismissed, whether the Home Awareness enrollment was
 * cancelled, reading the two flags that the click listeners set. It logs the fragment's isEnrolled
 * and both flags, then writes HaEnrollementCancelled as true only when neither button was clicked.
 */
package app.dashboard.callbacks

import android.content.DialogInterface
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import kotlin.jvm.internal.Ref

class HaEnrollDismissListener(
    private val homeFragment: HomeFragment,
    private val isEnrolledClicked: Ref.BooleanRef,
    private val isMoreInfoClicked: Ref.BooleanRef,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        homeFragment.logger.error(
            StringBuilder()
                .apply {
                    append("**  Dismissed the HA enroll bottom sheet: isEnrolled? ")
                    append(homeFragment.isEnrolled)
                    append(" : isEnrolledClicked: ")
                    append(isEnrolledClicked.element)
                    append(" : isMoreInfoClicked: ")
                    append(isMoreInfoClicked.element)
                    append(" **")
                }
                .toString()
        )
        // The enrollment counts as cancelled only when neither button was used
        if (isEnrolledClicked.element || isMoreInfoClicked.element) {
            // Both branches write the key, so a value left by an earlier dismissal is always
            // overwritten.
            val editor = homeFragment.sharedPreferences.edit()
            editor.putBoolean("HaEnrollementCancelled", false)
            editor.apply()
        } else {
            val editor = homeFragment.sharedPreferences.edit()
            editor.putBoolean("HaEnrollementCancelled", true)
            editor.apply()
        }
    }
}
