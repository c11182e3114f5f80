/*
 * Adapts a PhotoUploadBottomSheetActions into a plain () -> Unit that just invokes it.
 */
package com.cybemex.dione

class FunctionCallLambda(private val action: PhotoUploadBottomSheetActions) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
