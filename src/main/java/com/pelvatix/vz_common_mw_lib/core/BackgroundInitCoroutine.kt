package com.pelvatix.vz_common_mw_lib.core

import app.analytics2.BiEventLogger
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import com.pelvatix.vz_common_mw_lib.eum.EumStore
import eumsupport.EumProvider

suspend fun backgroundInitCoroutine() {



    fa_2.j {
        BiEventLogger.flush()
    }


    // The store is resolved here, outside the block, so the block uses this instance.
    val eumStore: EumStore = EumProvider.instance
    fa_2.j {
        eumStore.sendEumData()
    }

}
