package app.home

import app.parental.ParentalControlRepository

/** The repository of [AppViewModel]: its app-state source and the router calls. */
class AppRepository(
    @JvmField val source: AppStateSource,
    @JvmField val parentalControl: ParentalControlRepository,
)
