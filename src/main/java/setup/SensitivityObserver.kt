package setup

import androidx.lifecycle.Observer
import com.pelvatix.homeapp.altaza.setup.view.fragment.SensitivityLevelFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData
import androidx.navigation.fragment.findNavController

/**
 * The observers of the sensitivity screen [fragment], by [kind]: 0, the level was saved (the
 * screen closes); 1, the level was loaded (the seek bar shows it).
 */
class SensitivityObserver(
    val fragment: SensitivityLevelFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.hideProgress()
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> {
                val level = (value as SensitivityData).overallSensitivity
                fragment.sensitivityLevel = level
                fragment.withBinding { sensitivitySeekBar.progress = level }
            }
        }
    }
}
