package com.cybemex.dione

class ErrorEmitter (private val collector: mq.i_2<ScreenState>) {
    /**
     * Wraps any exception in ErrorState and forwards it to the collector.
     */
    suspend operator fun invoke(t: Exception) {
        collector.emit(ErrorState(t))
    }
}
