/*
 * Koin definition that builds a ScreenViewModel from the scope's NavigationRepository and
 * ContentRepository, ignoring any parameters passed.
 */
package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScreenViewModelFactory : Function2<Scope, ParametersHolder, ScreenViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenViewModel {
        return ScreenViewModel(scope.get<NavigationRepository>(),
            scope.get<ContentRepository>())
    }
}
