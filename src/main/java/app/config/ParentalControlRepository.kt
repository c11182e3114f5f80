package app.config

/** A repository of the app's calls: the same type as [repository.ParentalControlRepository]. */
typealias ParentalControlRepository = repository.ParentalControlRepository
