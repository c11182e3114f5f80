package com.cybemex.dione.common.data

import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.model.ContentConfigResponseData

/**
 * Session-based filters are per instance. Config data lives in the companion, so every instance
 * reads the same loaded rules.
 */
class DioneContentConfig(session: Session) : ContentConfig {

    val DEBUG = true

    private val emptyMap = mapOf<String, String>()

    private var _session: Session? = null

    init {
        this._session = session
    }

    /**
     * Filters are device and flow, which are always present and empty when unset, plus plan only
     * when it is non-empty. The caller's filter entries are added last and override same-named
     * keys. A target matches only if its rule count equals the filter count. Example: with device,
     * flow and plan set, only targets holding exactly three rules can match.
     */
    override fun getContentConfig(pageId: String, filter: Map<String, String>): Map<String, String>  {
        _session?.let {
            val deviceType = _session!!.getString("device", "") ?: ""
            val flowType = _session!!.getString("flow", "") ?: ""
            val planName = _session!!.getString("plan", "") ?: ""

            // Structure the Filterable parameters in Map structure so they can be matched against the rules.
            val filterProps: HashMap<String, String> = hashMapOf(
                "device" to deviceType,
                "flow" to flowType
            )
            // Add plan if available
            if (planName.isNotEmpty())
                filterProps["plan"] = planName

            // Add extra filter if present
            filterProps.putAll(filter)
            // The first matching target wins, so config order decides ties. An unknown page,
            // unloaded data and no match all yield the empty map.
            val result =
                configData?.pageConfig?.get(pageId)?.config?.firstOrNull { targetCfg -> targetCfg.isMatch(filterProps) }?.data ?: emptyMap
            // DEBUG is always true, so every lookup logs its filters and result.
            if (DEBUG) {
                Helper.L.d("checking for content: $pageId, $filterProps: Result:$result", instance = this)
            }

            return result
        }

        return emptyMap
    }

    companion object {
        /**
         * Shared by all instances and replaced whole by setContentConfig.
         */
        private var configData: ContentConfigResponseData? = null

        fun hasContentConfig() : Boolean {
            return configData != null
        }

        /**
         * Passing null clears the data, so hasContentConfig becomes false and lookups return
         * empty. Setting the same object again re-adds its values to mappedValues, and membership
         * checks are unaffected.
         */
        fun setContentConfig(configurationData: ContentConfigResponseData?) {
            configData = configurationData

            // Optimize the rules so that matches can be as efficient as possible.
            optimizeRules();
        }


        // When the data is loaded the rule values are copied into each rule's mappedValues for matching
        private fun optimizeRules() {
            // For every page config
            configData?.pageConfig?.forEach { pageConfigData ->

                // For every rules
                pageConfigData.value.config?.forEach { pageTarget ->

                    // Map every values of every rule to mappedValues so that looking up any value becomes easier.
                    pageTarget.target?.forEach { rule ->
                        rule.value?.forEach { value -> rule.mappedValues.add(value) }
                    }
                }
            }
        }
    }

}
