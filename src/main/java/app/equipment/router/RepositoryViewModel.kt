/*
 * Gives a BaseViewModel internal access to the ParentalControlRepository passed to its
 * constructor.
 */
package app.equipment.router

import app.bootup.BaseViewModel
import repository.ParentalControlRepository

internal class RepositoryViewModel(
    repository: ParentalControlRepository,
) : BaseViewModel() {
    internal val repository: ParentalControlRepository = repository
}
