/*
 * Click handler that drops the session's "antenna" entry, then navigates to the move-gateway
 * screen.
 */
package com.cybemex.dione

class ClearAntennaDataAction(
    val context: AntennaViewModel
) : Function0<Unit> {
    override fun invoke() {
        context.session.removeDataByKey("antenna")
        context.navigate(RepositioningScreens.moveGateway, AntennaDataAction)
    }
}
