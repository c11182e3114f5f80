/*
 * Holds the phone number handed to the verify-phone screen and rebuilds it from a navigation
 * Bundle.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs as i_2

data class VerifyPhoneNumberFragmentArgs(
  val phoneNumber: String
) : i_2 {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyPhoneNumberFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(VerifyPhoneNumberFragmentArgs::class.java.classLoader)
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        // A key that is present but holds null is rejected, while a missing key falls back to an
        // empty string.
        __phoneNumber = bundle.getString("phoneNumber")
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __phoneNumber = ""
      }
      return VerifyPhoneNumberFragmentArgs(__phoneNumber)
    }
  }
}
