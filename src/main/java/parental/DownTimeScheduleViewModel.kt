package parental

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the downtime-deleted screen: [id], the parental control whose schedule was
 * deleted, as ActionDowntimeFragmentToDownTimeScheduleDeletedFragment puts it in the bundle.
 */
data class DownTimeScheduleViewModel(val id: String?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString(ID_KEY, id) }

    companion object {
        /** The key the directions write the id under (a blank literal in the sources). */
        private const val ID_KEY = ""

        @JvmStatic
        fun fromBundle(bundle: Bundle): DownTimeScheduleViewModel {
            bundle.classLoader = DownTimeScheduleViewModel::class.java.classLoader
            return DownTimeScheduleViewModel(bundle.getString(ID_KEY))
        }
    }
}
