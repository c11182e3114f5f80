/*
 * Stores the device search history in shared preferences as one comma-joined string. Each saved
 * list is also published to observers as a one-time event. Reads split the stored string back into
 * a list.
 */
package app.connecteddevices

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootup.BaseAndroidViewModel
import app.dashboard.init.ActionDispatcher
import com.pelvatix.homeapp.common.utils.ConsumableEvent

class SearchHistoryViewModel : BaseAndroidViewModel() {

    val searchHistoryLive = MutableLiveData<ConsumableEvent<List<String>>>()

    val searchHistory: LiveData<ConsumableEvent<List<String>>> = searchHistoryLive

    /** The names the devices search screen uses: the writable history stream and what it observes. */
    val searchHistoryLiveData: MutableLiveData<ConsumableEvent<List<String>>> get() = searchHistoryLive
    val searchHistoryItems: LiveData<ConsumableEvent<List<String>>> get() = searchHistory

    /**
     * Created on first access; the cast throws if the dispatcher returns anything other than
     * preferences.
     */
    val preferences: Lazy<SharedPreferences> = lazy { ActionDispatcher(25, this).invoke() as SharedPreferences }

    fun getSearchHistory(): MutableList<String> {
        val historyString = preferences.value.getString("DeviceSearchHistoryList", null)

        // A missing or blank value gives an empty mutable list. An entry containing a comma comes
        // back as several entries.
        val list = if (!historyString.isNullOrBlank()) {
            historyString.split(",").toMutableList()
        } else {
            emptyList<String>().toMutableList()
        }

        return list
    }

    fun saveSearchHistory(list: List<String>) {
        // Writes synchronously, so the stored string is in place before the event is emitted.
        preferences.value.edit(commit = true) {
            putString("DeviceSearchHistoryList", list.joinToString(","))
        }
        searchHistoryLive.value = ConsumableEvent(list)
    }
}
