package com.cybemex.dione

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class DropdownPopup(
        viewModel: Any?
) : FunctionReferenceImpl(
            0,
            viewModel,
            SetupViewModel::class.java,
            "dismissCameraDialog",
            "dismissCameraDialog()V",
            0
), Function0<Unit> {

    override fun invoke() {
    val setupViewModel = receiver as SetupViewModel
    setupViewModel.statusMessage.value = ""
    }
}
