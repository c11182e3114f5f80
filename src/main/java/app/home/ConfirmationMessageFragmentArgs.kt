/*
 * Carries the nine string arguments of a confirmation message screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn. A missing key falls back to an empty string. A key
 * that is present but holds null throws IllegalArgumentException for the six non-null arguments,
 * and is kept as null for dialogDescription2, resetType and negativeBtnText.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmationMessageFragmentArgs(
  val headerText: String = "",
  val dialogDescription1: String = "",
  val dialogDescription2: String? = "",
  val bannerText: String = "",
  val bannerType: String = "",
  val resetType: String? = "",
  val positiveBtnText: String = "",
  val analyticsScreenName: String = "",
  val negativeBtnText: String? = "",
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmationMessageFragmentArgs {
      // Set before the first read, so that unparcelling the bundle uses this class's loader.
      bundle.setClassLoader(ConfirmationMessageFragmentArgs::class.java.classLoader)
      val __headerText : String?
      if (bundle.containsKey("headerText")) {
        __headerText = bundle.getString("headerText")
        if (__headerText == null) {
          // Example: a bundle that maps headerText to null throws here, while a bundle with no
          // headerText key gives an empty header.
          throw IllegalArgumentException("Argument \"headerText\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This fallback equals the constructor default, so a missing key gives the same value as a
        // default-constructed instance.
        __headerText = ""
      }
      val __dialogDescription1 : String?
      if (bundle.containsKey("dialogDescription1")) {
        __dialogDescription1 = bundle.getString("dialogDescription1")
        if (__dialogDescription1 == null) {
          throw IllegalArgumentException("Argument \"dialogDescription1\" is marked as non-null but was passed a null value.")
        }
      } else {
        __dialogDescription1 = ""
      }
      val __dialogDescription2 : String?
      if (bundle.containsKey("dialogDescription2")) {
        // Nullable argument: a stored null passes through unchanged.
        __dialogDescription2 = bundle.getString("dialogDescription2")
      } else {
        __dialogDescription2 = ""
      }
      val __bannerText : String?
      if (bundle.containsKey("bannerText")) {
        __bannerText = bundle.getString("bannerText")
        if (__bannerText == null) {
          throw IllegalArgumentException("Argument \"bannerText\" is marked as non-null but was passed a null value.")
        }
      } else {
        __bannerText = ""
      }
      val __bannerType : String?
      if (bundle.containsKey("bannerType")) {
        __bannerType = bundle.getString("bannerType")
        if (__bannerType == null) {
          throw IllegalArgumentException("Argument \"bannerType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __bannerType = ""
      }
      val __resetType : String?
      if (bundle.containsKey("resetType")) {
        __resetType = bundle.getString("resetType")
      } else {
        __resetType = ""
      }
      val __positiveBtnText : String?
      if (bundle.containsKey("positiveBtnText")) {
        __positiveBtnText = bundle.getString("positiveBtnText")
        if (__positiveBtnText == null) {
          throw IllegalArgumentException("Argument \"positiveBtnText\" is marked as non-null but was passed a null value.")
        }
      } else {
        __positiveBtnText = ""
      }
      val __analyticsScreenName : String?
      if (bundle.containsKey("analyticsScreenName")) {
        __analyticsScreenName = bundle.getString("analyticsScreenName")
        if (__analyticsScreenName == null) {
          throw IllegalArgumentException("Argument \"analyticsScreenName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __analyticsScreenName = ""
      }
      val __negativeBtnText : String?
      if (bundle.containsKey("negativeBtnText")) {
        __negativeBtnText = bundle.getString("negativeBtnText")
      } else {
        __negativeBtnText = ""
      }
      // Arguments are passed by position, so this order must match the constructor's parameter
      // order.
      return ConfirmationMessageFragmentArgs(__headerText, __dialogDescription1, __dialogDescription2, __bannerText, __bannerType, __resetType, __positiveBtnText, __analyticsScreenName, __negativeBtnText)
    }
  }
}
