package com.cybemex.dione

/** The action of a photo upload bottom sheet, which FunctionCallLambda hands on as a plain callback. */
fun interface PhotoUploadBottomSheetActions {
    fun invoke()
}
