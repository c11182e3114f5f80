package com.cybemex.dione

import org.koin.core.module.Module

/**
 * Holds the module built once from the declaration of [diModuleDione].
 */
object ModuleHolder {
    val module: Module

    /**
     * Runs once on first access; the declaration has filled the module before it is assigned.
     */
    init {
        module = diModuleDione
    }
}
