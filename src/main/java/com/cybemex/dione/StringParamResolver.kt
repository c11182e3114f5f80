package com.cybemex.dione

import androidx.camera.core.impl.k0_2
import parameters.ParameterList
import scoping.ScopeContext
import typenames.TypeNames

object StringParamResolver : (ScopeContext, ParameterList) -> String {
    override fun invoke(scope: ScopeContext, params: ParameterList): String {
        val value = params.findValue(String::class)
            ?: throw k0_2("No value found for type '${TypeNames.nameOf(String::class)}'", 10)
        return value as String
    }
}
