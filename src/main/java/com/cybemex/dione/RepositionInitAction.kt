/*
 * Completion handler for the setup flow that records survey state, navigates to a success screen
 * and starts SurveyDelayCoroutine. The value of getFlow() chooses the branch. With "reposition" it
 * launches RepoSurveyTimestampSaver on the view model's dispatcher and goes to repositionSuccess.
 * With any other value it marks the survey as shown in preferences and goes to setupCompleted.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RepositionInitAction(private val viewModel: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        if ("reposition" == this.viewModel.getFlow()) {
            // The saver runs asynchronously, so the navigation below does not wait for it.
            this.viewModel.viewModelScope.launch(this.viewModel.dispatcher, block = RepoSurveyTimestampSaver(this.viewModel))
        } else {
            val application = this.viewModel.application
            // The preferences instance is created once and shared afterwards
            var preferences = ReflectiveSharedPreferences.instance
            if (preferences == null) {
                preferences = ReflectiveSharedPreferences(application)
                ReflectiveSharedPreferences.instance = preferences
            }
            with(PrefsUtil) { preferences.setSurveyShown() }
        }
        if ("reposition" == this.viewModel.getFlow()) {
            this.viewModel.navigate(RepositioningScreens.repositionSuccess)
        } else {
            this.viewModel.navigate(NavRoutes.setupCompleted)
        }
        // Launched without a dispatcher, so it uses the scope's default context, and it starts
        // only after navigation has been requested.
        this.viewModel.viewModelScope.launch(block = SurveyDelayCoroutine(this.viewModel))
    }
}
