/*
 * Chooses where to go after setup: home if the post-setup survey has already been shown, otherwise
 * the survey screen.
 */
package com.cybemex.dione

class SurveyCheckAction(private val viewModel: SpeedTestViewModel) {
    operator fun invoke() {
        val application = viewModel.application
        // Create the shared preferences holder on first use.
        var store = ReflectiveSharedPreferences.instance
        if (store == null) {
            store = ReflectiveSharedPreferences(application)
            ReflectiveSharedPreferences.instance = store
        }
        // The flag is read through the preferences delegate and defaults to false, so with no
        // stored value the user is routed to the survey.
        val hasShownSurvey = store.delegate.getBoolean("isSurveyShown", false)
        if (hasShownSurvey) {
            viewModel.navigateHome()
        } else {
            viewModel.navigate(SetupScreens.postSetupSurvey, NoOpScopeLambda)
        }
    }
}
