package app.home

/**
 * Loads the app state through the source of the view model's repository.
 */
suspend fun appStateCoroutine(
    viewModel: AppViewModel
): Any? = viewModel.repository
    .source
    .getAppState()
