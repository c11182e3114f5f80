package com.cybemex.dione

import com.cybemex.dione.common.data.ContentConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of ContentViewModel: the scope's content config; the parameters are ignored. */
object ContentViewModelFactory : (Scope, ParametersHolder) -> ContentViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentViewModel =
        ContentViewModel(scope.get<ContentConfig>())
}
