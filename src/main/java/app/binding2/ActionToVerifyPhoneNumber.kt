package app.binding2

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections

data class ActionToVerifyPhoneNumber(val phoneNumber: String) : NavDirections {

    /**
     * Returns the destination ID for this navigation.
     */
    override val actionId: Int
        get() = R.id.verifyPhoneNumberFragment

    /**
     * Creates a bundle with the arguments for this navigation action.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key must match the destination's argument name.
            result.putString("phoneNumber", phoneNumber)
            return result
        }

    /**
     * Logs show this text, not the class name.
     */
    override fun toString(): String = "VerifyPhoneNumberFragment(phoneNumber=$phoneNumber)"
}
