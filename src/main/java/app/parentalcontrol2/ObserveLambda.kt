/*
 * Fetches the parental control groups, which LoadGroupLambda reads as groups with their devices.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import app.almetec.ParentalControlListsLambda

class ObserveLambda {
    suspend operator fun invoke() =
        ParentalControlServices.getParentalControl().ParentalControlListsLambda(false)
}
