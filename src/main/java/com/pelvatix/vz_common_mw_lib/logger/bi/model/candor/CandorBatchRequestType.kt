package com.pelvatix.vz_common_mw_lib.logger.bi.model.candor

/** The kind of a batch of BI events sent together; [value] is the event name the batch is sent under. */
enum class CandorBatchRequestType {
    HeartBeat;

    fun value(): String = name
}
