/*
 * Exposes three support-contact settings read from the repository's config manager. Each is looked
 * up by a two-element key path on first access and then kept.
 */
package app.home2

import app.bootup.BaseViewModel
import app.config.MasterConfigManager
import app.locator.ServiceBinding as ParentalControlRepository

class SupportViewModel(private val repository: ParentalControlRepository) :
    BaseViewModel(0) {

    init {
        // the instance is not kept
        androidx.lifecycle.MutableLiveData<Any?>()
    }

    /**
     * The cast throws ClassCastException on first access if configManager is not a
     * MasterConfigManager. If getString returns null, toString yields the text "null" rather than
     * a null value.
     */
    val scheduleCallbackConfig by lazy {
        (repository.configManager as MasterConfigManager).getString(listOf("", "schedule_callback"))
            .toString()
    }

    val chatWithUsConfig by lazy {
        (repository.configManager as MasterConfigManager).getString(listOf("", "chat_with_us"))
            .toString()
    }

    val callUsConfig by lazy {
        (repository.configManager as MasterConfigManager).getString(listOf("", "call_us")).toString()
    }
}
