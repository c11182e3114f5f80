/*
 * Bound reference to SetupViewModel.dismissCameraDialog. Invoking it casts the bound receiver to
 * SetupViewModel, which throws if it is another type, resets its statusMessage and returns Unit.
 */
package com.cybemex.dione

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
), Function0<Any?> {

    override fun invoke(): Any? {
    val setupViewModel = receiver as SetupViewModel
    setupViewModel.statusMessage.value = ""
    return Unit
    }
}
