/*
 * Keeps session state. The token info and authenticated flag live in the companion, so every
 * DioneSession shares them, while each instance keeps its own key/value map. setSessionInfo
 * publishes a new TokenInfo and marks the session authenticated. saveData writes into the map and
 * emits the key on onDataChange. The constructor runs withStartParam.
 */
package com.cybemex.dione.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DioneSession(values: HashMap<String, Any>? = null) : Session {
    companion object{
        private val _tokenInfo: MutableLiveData<TokenInfo> = MutableLiveData()
        private val _authenticated: MutableStateFlow<Boolean> =
            MutableStateFlow(false)

        /**
         * Sets session information including cookies
         * @param token Session token value
         * @param sessionId Session ID value
         * @param extraCookies Map of extra cookie names and values
         */
        internal fun setSessionInfo(token: String, sessionId: String, extraCookies: Map<String, String>? = null) {
            // Check if sessionId has changed
            val hasChanged = _tokenInfo.value?.sessionId != sessionId

            // Only the first five characters of each value are logged.
            if (Config.DEBUG) {
                Helper.L.d(
                    "Session tokens set ${token.take(5)} and ${sessionId.take(5)}"
                )
            }

            // hasChanged is true on the first call, because there is no previous value to compare.
            // MutableLiveData.value must be set on the main thread.
            _tokenInfo.value = TokenInfo(token, sessionId, extraCookies, hasChanged)
            // Only ever set to true here.
            _authenticated.value = true
        }
    }
    private val _dataChange: MutableStateFlow<String> =
        MutableStateFlow("")

    val DIONE_EXTRA_PARAMS_KEYS: HashSet<String> = hashSetOf("mdn", "device", "flow", "plan")

    private var _data: MutableStateFlow<HashMap<String, Any>> =
        MutableStateFlow(hashMapOf())

    init {
        this.withStartParam(values)
        if (Config.DEBUG) {
            Helper.L.d("Created session for $values", null, this)
        }
    }

    override fun getData(prop: String): Any? {
        return _data.value[prop]
    }

    override fun getString(prop: String, default: String): String {
        // Returns default only when the key is absent or null. A stored value that is not a String
        // makes the cast throw ClassCastException.
        return _data.value[prop] as String? ?: default
    }

    /**
     * Mutates the map in place, so the data flow emits nothing; the change is signalled through
     * _dataChange instead. Saving the same key twice in a row emits only once, because StateFlow
     * skips equal values.
     */
    override fun saveData(key: String, value: Any) {
        _data.value[key] = value
        _dataChange.value = key
    }

    /**
     * Does not touch _dataChange, so onDataChange observers are not told about removals.
     */
    override fun removeDataByKey(key: String) {
        _data.value.remove(key)
    }

    override val tokenInfo: LiveData<TokenInfo>
        get() = _tokenInfo

    override val authenticated: StateFlow<Boolean>
        get() = _authenticated

    override val onDataChange: StateFlow<String>
        get() = _dataChange

    override val data: StateFlow<HashMap<String, Any>>
        get() = _data

    /**
     * First clears all four start keys, then copies back only those with String values. Example:
     * {"mdn":"123","flow":5,"x":"y"} keeps only mdn; flow is dropped as a non-String and x as an
     * unknown key.
     */
    override fun withStartParam(values: HashMap<String, Any>?): Session {
        for(k in DIONE_EXTRA_PARAMS_KEYS){
            _data.value.remove(k)
        }
        if(values != null) {
            for ((k, v) in values) {
                if (DIONE_EXTRA_PARAMS_KEYS.contains(k) && v is String) {
                    saveData(k, v)
                }
            }
        }
        return this
    }
}
