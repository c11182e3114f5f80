/*
 * Creates one Koin module, not created at start, and on first access passes it to AppDiModule.
 */
package com.cybemex.dione

import org.koin.core.module.Module as EntryPointResolver

object AppModuleHolder {
    @JvmField
    val module: EntryPointResolver = EntryPointResolver(false)
    init {
        AppDiModule.invoke(module)
    }
}
