/*
 * Flushes BI events, then sends EUM data, each under runBlocking, so the calling thread blocks
 * until both finish in that order.
 */
package com.pelvatix.vz_common_mw_lib.core

import app.analytics2.BiEventLogger
import com.pelvatix.vz_common_mw_lib.eum.EumStore
import eumsupport.EumProvider
import kotlinx.coroutines.runBlocking

suspend fun backgroundInitCoroutine() {



    runBlocking {
        BiEventLogger.flush()
    }


    val eumStore: EumStore = EumProvider.instance
    runBlocking {
        eumStore.sendEumData()
    }

}
