package com.cybemex.dione

import modules.EntryPointResolver

object AppModuleHolder {
    @JvmField
    val module: EntryPointResolver = EntryPointResolver(false)
    /**
     * Object init runs once on first access, so registration happens exactly once.
     */
    init {
        AppDiModule.invoke(module)
    }
}
