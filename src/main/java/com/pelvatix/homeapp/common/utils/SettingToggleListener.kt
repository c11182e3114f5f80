/*
 * Saves the state of a settings switch when it changes, choosing the setting by toggleKind: 0
 * saves the parental-control flag, and any other value saves the mock-rating flag. Values go into
 * the persistent cache as "true"/"false" text, the form that FeatureFlags' strict boolean getters
 * read; the parental flag is also written as a boolean to LazyHolder.
 */
package com.pelvatix.homeapp.common.utils

import android.widget.CompoundButton
import config.LazyHolder
import storage.CacheQueries

class SettingToggleListener(val toggleKind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(toggleKind){
            0 ->
                saveParentalControlSettingD(isChecked)
            else ->
            saveMockRatingSettingD(isChecked)
        }
    }

    private fun saveParentalControlSettingD(s: Boolean) {
        CacheQueries.putPersistent("ParentalVZSDKApiEnabled", s.toString())
        LazyHolder.getInstance().putBoolean("ParentalVZSDKApiEnabled", s)
    }

    /**
     * FeatureFlags.isMockRatingEnabled reads this entry back.
     */
    private fun saveMockRatingSettingD(s: Boolean) {
        CacheQueries.putPersistent("mock_rating_status", s.toString())
    }
}
