package app.home

/**
 * Loads the content through the source of the view model's repository.
 */
suspend fun appViewModelCoroutine(
    viewModel: AppViewModel
): Any? = viewModel.repository
    .source
    .getContent()
