package com.cybemex.dione

import org.koin.core.parameter.parametersOf

/** The parameters that create the fragment scope's extra parameters: the map read from the fragment's arguments. */
internal class ArgumentsProvider(private val arguments: Map<*, *>) : Function0<Any> {
    override fun invoke(): Any = parametersOf(arguments)
}
