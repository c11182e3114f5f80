/*
 * Holds six navigation arguments, rebuilt from a Bundle by fromBundle. Every key is optional: a
 * missing string falls back to an empty string, a missing boolean to false and a missing
 * errorResult to a fixed default. A string key that is present but holds null is rejected with
 * IllegalArgumentException.
 */
package app.dashboard.init

import android.os.Bundle
import app.dashboard.util.CommonUtils
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs as i_2

data class ErrorControllerFragmentArgs(
    val errorResult: Int,
    val code: String,
    val buttonTxt: String,
    val errorExitApp: Boolean,
    val refreshLastScreen: Boolean,
    val showOrHideBottomBar: Boolean
) : i_2 {
    // Hash and string forms follow the field order (code first, errorResult last), not the constructor order.
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = result * 31 + buttonTxt.hashCode()
        result = result * 31 + errorExitApp.hashCode()
        result = result * 31 + refreshLastScreen.hashCode()
        result = result * 31 + showOrHideBottomBar.hashCode()
        result = result * 31 + errorResult.hashCode()
        return result
    }

    override fun toString(): String =
        "ErrorControllerFragmentArgs(code=$code, buttonTxt=$buttonTxt, errorExitApp=$errorExitApp, refreshLastScreen=$refreshLastScreen, showOrHideBottomBar=$showOrHideBottomBar, errorResult=$errorResult)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorControllerFragmentArgs {
            // Whether code is present is decided by CommonUtils.containsBundleKey, not by
            // Bundle.containsKey as for the other keys; once it is reported present, a null value
            // still throws.
            val code = if (CommonUtils.containsBundleKey(
                    bundle,
                    "bundle",
                    ErrorControllerFragmentArgs::class.java,
                    "code"
                )
            ) bundle.getString("code")
                ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.") else ""
            val buttonTxt = if (bundle.containsKey("buttonTxt")) {
                bundle.getString("buttonTxt")
                    ?: throw IllegalArgumentException("Argument \"buttonTxt\" is marked as non-null but was passed a null value.")
            } else ""
            // getBoolean is reached only after containsKey, so an absent key and a stored false
            // both give false.
            val errorExitApp =
                if (bundle.containsKey("errorExitApp")) bundle.getBoolean("errorExitApp") else false
            val refreshLastScreen =
                if (bundle.containsKey("refreshLastScreen")) bundle.getBoolean("refreshLastScreen") else false
            val showOrHideBottomBar =
                if (bundle.containsKey("showOrHideBottomBar")) bundle.getBoolean("showOrHideBottomBar") else false
            // When errorResult is absent, the default is 200002, not 0.
            val errorResult =
                if (bundle.containsKey("errorResult")) bundle.getInt("errorResult") else 200002
            // Positional arguments must follow the constructor order, errorResult first; swapping
            // code and buttonTxt would still compile, since both are Strings.
            return ErrorControllerFragmentArgs(
                errorResult,
                code,
                buttonTxt,
                errorExitApp,
                refreshLastScreen,
                showOrHideBottomBar
            )
        }
    }
}
