package callbacks

import app.binding.DeveloperOptionsBinding
import app.dashboard.LocationTimeHelper
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment

/**
 * The developer options' weather zip code editor: the entered code is stored under
 * "WEATHER_ZIP_CODE" (which [LocationTimeHelper.getWeatherZipCode] prefers over the boot-up one)
 * and shown on the weather button. [previous] is the code the editor opened with.
 */
class ZipCodeUpdateHandler(
    private val binding: DeveloperOptionsBinding,
    private val previous: String,
    private val fragment: DeveloperOptionsFragment,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(zipCode: String) {
        LocationTimeHelper.getSettingsStore().putString("WEATHER_ZIP_CODE", zipCode)
        binding.zipcode.text = zipCode
    }
}
