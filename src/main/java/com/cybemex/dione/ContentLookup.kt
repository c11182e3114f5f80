package com.cybemex.dione

/** The navigation command registered for [key] (a route or a cross-platform id), if any. */
fun findCommand(key: String?): NavDestinationRoute? = NavCommandRegistry.findCommand(key)

/** The content of the screen [id] from the view model's content config; empty for a null id. */
fun getContentMap(viewModel: BaseViewModel, id: String?): Map<String, String> = viewModel.getContentMap(id)
