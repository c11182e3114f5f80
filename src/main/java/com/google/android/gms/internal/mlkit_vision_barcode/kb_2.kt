package com.google.android.gms.internal.mlkit_vision_barcode

import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceNode
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageHistogramForTalreNix

/**
 * Usage data of a service group: its summary by group and its histogram, whatever the mode
 * (data or time) the usage is measured in.
 */
abstract class kb_2 {
    /** The services summarised by group, or null. */
    abstract fun a(): List<ServiceNode>?

    /** The usage histogram, or null. */
    abstract fun b(): List<UsageHistogramForTalreNix>?
}
