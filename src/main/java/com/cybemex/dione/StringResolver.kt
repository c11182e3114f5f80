/*
 * Koin definition that returns the String passed in as a parameter when the dependency is
 * resolved.
 */
package com.cybemex.dione

import org.koin.ext.getFullName

object StringResolver : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> String {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): String {
        // If no String parameter was supplied, this throws an exception that names the type.
        return (params.getOrNull<Any>(String::class) ?: throw androidx.camera.core.impl.k0_2("No value found for type '" + String::class.getFullName() + "'", 10)) as String
    }
}
