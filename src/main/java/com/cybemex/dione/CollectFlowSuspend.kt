package com.cybemex.dione

// Collects the view model's flow into the fragment's collector
internal suspend fun collectFlowSuspend(
    viewModelLazy: Lazy<SpeedTestViewModel>,
    dioneFragment: DioneFragment
) {
    viewModelLazy.value.countdownSeconds.collect(ActivityResultEmitter(dioneFragment))
}
