/*
 * Holds the two navigation arguments of the WPS conflict bottom sheet and rebuilds them from a
 * Bundle. Each argument is required, and a missing argument throws IllegalArgumentException.
 */
package app.equipment.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class WPSConflictBottomSheetArgs(
  val layoutId: Int, 
  val ConflictType: String,
) : NavArgs {
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WPSConflictBottomSheetArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = WPSConflictBottomSheetArgs::class.java.classLoader
      val __layoutId : Int
      if (bundle.containsKey("layoutId")) {
        __layoutId = bundle.getInt("layoutId")
      } else {
        throw IllegalArgumentException("Required argument \"layoutId\" is missing and does not have an android:defaultValue")
      }

      // Keys are case-sensitive, so the value must be stored under ConflictType with a capital C.
      // A key that is present but holds null is rejected, just like a missing key.
      val __conflictType : String?
      if (bundle.containsKey("ConflictType")) {
        __conflictType = bundle.getString("ConflictType")
        if (__conflictType == null) {
          throw IllegalArgumentException("Argument \"ConflictType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ConflictType\" is missing and does not have an android:defaultValue")
      }

      return WPSConflictBottomSheetArgs(__layoutId, __conflictType)
    }
  }
}
