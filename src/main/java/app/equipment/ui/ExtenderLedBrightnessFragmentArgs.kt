/*
 * Holds the three navigation arguments of the extender LED brightness screen and rebuilds them
 * from a Bundle. fromBundle checks modelNo, modelName and onlineStatus in that order and throws
 * IllegalArgumentException on the first key that is absent, so an empty bundle reports modelNo. A
 * key that is present but holds null gives a null property.
 */
package app.equipment.ui

import android.os.Bundle
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

public data class ExtenderLedBrightnessFragmentArgs(
  public val modelNo: String?,
  public val modelName: String?,
  public val onlineStatus: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExtenderLedBrightnessFragmentArgs {
      // Set before the first read so that any unparcelling of the bundle uses this class's loader.
      bundle.classLoader = ExtenderLedBrightnessFragmentArgs::class.java.classLoader
      val __modelNo : String?
      if (bundle.containsKey("modelNo")) {
        __modelNo = bundle.getString("modelNo")
      } else {
        throw IllegalArgumentException("Required argument \"modelNo\" is missing and does not have an android:defaultValue")
      }
      val __modelName : String?
      if (bundle.containsKey("modelName")) {
        __modelName = bundle.getString("modelName")
      } else {
        throw IllegalArgumentException("Required argument \"modelName\" is missing and does not have an android:defaultValue")
      }
      val __onlineStatus : String?
      if (bundle.containsKey("onlineStatus")) {
        __onlineStatus = bundle.getString("onlineStatus")
      } else {
        throw IllegalArgumentException("Required argument \"onlineStatus\" is missing and does not have an android:defaultValue")
      }
      return ExtenderLedBrightnessFragmentArgs(__modelNo, __modelName, __onlineStatus)
    }
  }
}
