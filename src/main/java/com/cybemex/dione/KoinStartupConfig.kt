package com.cybemex.dione

import android.app.Application
import android.content.Context
import androidx.camera.core.impl.h_2
import org.koin.core.registry.InstanceRegistry as j_2
import org.koin.core.logger.Level

class KoinStartupConfig(
    private val debug: Boolean,
    private val context: Context,
    private val modules: ArrayList<Any>
) : (gs.a_2) -> Unit {
    override fun invoke(koinApp: gs.a_2) {
        // In debug builds the logger is replaced with one at INFO level.
        if (debug) koinApp.a.f = bs.b_2(Level.INFO)
        val ctx: Context = context
        val lvl: Level = Level.INFO
        val koin: h_2 = koinApp.a
        // The level is checked first, so the message is skipped when INFO is off.
        if ((koin.f as ls.a_2).c(lvl)) (koin.f as ls.a_2).d(lvl, "[init] declare Android Context")
        // Application and other Contexts get declaration variants 1 and 2; either way the Context
        // module loads before the caller's modules.
        if (ctx is Application) {
            val moduleDeclaration = u6.p_2(ctx, 1)
            val module = ms.a_2(false)
            moduleDeclaration.invoke(module)
            h_2.o(koin, listOf(module), false, 6)
        } else {
            val moduleDeclaration = u6.p_2(ctx, 2)
            val module = ms.a_2(false)
            moduleDeclaration.invoke(module)
            h_2.o(koin, listOf(module), false, 6)
        }
        val moduleList: ArrayList<Any> = modules
        val allowOverride: Boolean = koinApp.b
        // Loading is timed only when INFO logging is on. For example, 2,500,000 ns ÷ 1,000,000
        // gives 2.5 ms.
        if ((koin.f as ls.a_2).c(lvl)) {
            val start: Long = System.nanoTime()
            koin.n(moduleList, allowOverride, false)
            val end: Long = System.nanoTime()
            val duration: Double = (end - start) / 1000000.0
            val defs: Int = ((koin.c as j_2).c as Map<*, *>).size
            (koin.f as ls.a_2).b(lvl, "Started $defs definitions in $duration ms")
        } else koin.n(moduleList, allowOverride, false)
    }
}
