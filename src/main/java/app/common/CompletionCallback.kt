/*
 * Funnels success and failure notifications into one callback: a failure always passes false, and
 * a success result is routed by kind.
 */
package app.common

import app.exception.FailureListener
import app.exception.SuccessListener
import com.cybemex.dione.FrameAnalyzer
import com.cybemex.dione.GatewayFinder

class CompletionCallback(
    private val onComplete: (Any?) -> Unit,
    private val kind: Int
) : SuccessListener, FailureListener {

    override fun onSuccess(result: Any?) {
        // Kinds 0 and 1 call onComplete directly; 2 and any other unlisted value go to
        // FrameAnalyzer.
        when (kind) {
            in 0..1 -> onComplete(result)
            3 -> GatewayFinder.invokeListener(onComplete, result)
            else -> FrameAnalyzer.acceptResult(onComplete, result)
        }
    }

    override fun onFailure(error: Exception) {
        onComplete(false)
    }
}
