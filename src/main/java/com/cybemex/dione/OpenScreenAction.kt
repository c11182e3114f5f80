/*
 * Returns a callback that sends the antenna view model to the compass welcome route.
 */
package com.cybemex.dione

fun OpenScreenAction(antennaViewModel: AntennaViewModel): () -> Unit =
    { antennaViewModel.navigate(CompassRoutes.welcomeRoute, AntennaDataAction) }
