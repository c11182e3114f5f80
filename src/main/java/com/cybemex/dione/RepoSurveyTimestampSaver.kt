/*
 * Suspending step that writes the current Calendar time in milliseconds as "repoSurveyShownTime"
 * through the preferences delegate, creating the shared ReflectiveSharedPreferences instance from
 * the view model's application if none exists yet.
 */
package com.cybemex.dione

import android.content.SharedPreferences
import android.icu.util.Calendar
import kotlinx.coroutines.CoroutineScope as k0_2

// Stores the time at which the repo survey was shown.
class RepoSurveyTimestampSaver(val viewModel: SetupViewModel) : suspend (k0_2) -> Unit {
    override suspend fun invoke(scope: k0_2) {
        val application = viewModel.application
        val sharedPrefs =
            ReflectiveSharedPreferences.instance ?: ReflectiveSharedPreferences(application)
                .also { ReflectiveSharedPreferences.instance = it }
        val currentTime = Calendar.getInstance().timeInMillis
        val edit: SharedPreferences.Editor = sharedPrefs.delegate.edit()
        edit.putLong("repoSurveyShownTime", currentTime)
        // apply queues the write to disk asynchronously, so this call returns without waiting for
        // it.
        edit.apply()
    }
}
