package com.cybemex.dione

class AntennaResetAction(private val model: AntennaViewModel) : () -> Unit {
    override operator fun invoke() {
        // Removed first so resolveFlowRoute no longer sees the antenna entry.
        model.session.removeDataByKey("antenna")
        model.navigate(model.resolveFlowRoute(), AntennaDataAction)
    }
}
