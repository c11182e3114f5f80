package com.cybemex.dione

import androidx.camera.core.impl.k0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

object StringParamResolver : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, params: ParametersHolder): String {
        val value = params.getOrNull<Any>(String::class)
            ?: throw k0_2("No value found for type '${String::class.getFullName()}'", 10)
        return value as String
    }
}
