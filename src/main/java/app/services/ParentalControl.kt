package app.services

import repository.ParentalControlRepository

/** The repository of the parental control screens' device calls (the parental binding's kind, 3). */
fun parentalControl(): ParentalControlRepository = ParentalControlRepository(3)
