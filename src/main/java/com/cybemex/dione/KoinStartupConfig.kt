package com.cybemex.dione

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module

class KoinStartupConfig(
    private val debug: Boolean,
    private val context: Context,
    private val modules: ArrayList<Any>
) : (KoinApplication) -> Unit {
    override fun invoke(koinApp: KoinApplication) {
        // In debug builds the logger is replaced with one at INFO level.
        if (debug) koinApp.androidLogger(Level.INFO)
        // Application and other Contexts are declared alike; either way the Context module loads
        // before the caller's modules.
        koinApp.androidContext(context)
        // Loading is timed (and "Started N definitions in T ms" logged) only when INFO logging is
        // on.
        @Suppress("UNCHECKED_CAST")
        koinApp.modules(modules as List<Module>)
    }
}
