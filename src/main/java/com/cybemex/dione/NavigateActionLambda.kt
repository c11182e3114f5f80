/*
 * Action that sends the captured view model to the home internet route with AntennaDataAction.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class NavigateActionLambda(val navigator: AntennaViewModel) : Lambda<Unit>(0), Function0<Unit> {
	override operator fun invoke() {
		navigator.navigate(HomeScreenRoutes.homeInternetRoute, AntennaDataAction)
	}
}
