package com.cybemex.dione

import org.koin.core.module.Module

object ModuleConfigHolder {
    /**
     * Created once, on first access; the new module is passed to AppModule.appModule before being
     * exposed.
     */
    val module = Module(false).also { AppModule.appModule(it) }
}
