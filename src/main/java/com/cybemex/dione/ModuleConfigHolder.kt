package com.cybemex.dione

import org.koin.core.module.Module

object ModuleConfigHolder {
    /**
     * The app module (the shared Session and the cache DAO), exposed once, on first access.
     */
    val module: Module = AppModule
}
