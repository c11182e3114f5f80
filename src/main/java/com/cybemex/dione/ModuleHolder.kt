package com.cybemex.dione

import modules.DependencyModule

/**
 * Holds the module built once from [DioneKoinModule.declaration].
 */
object ModuleHolder {
    val module: DependencyModule

    /**
     * Runs once on first access, and the declaration fills the module before it is assigned.
     */
    init {
        val declaration = DioneKoinModule.declaration
        val newModule = DependencyModule(false)
        declaration.invoke(newModule)
        module = newModule
    }
}
