package parental

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the device group detail screen: [id], the group (parental control) shown, as
 * ScheduleDeletedToDetailAction puts it in the bundle under "id".
 */
data class DeviceGroupArgs(val id: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("id", id) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceGroupArgs {
            bundle.classLoader = DeviceGroupArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val id = bundle.getString("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            return DeviceGroupArgs(id)
        }
    }
}
