package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import androidx.compose.runtime.Composer

/**
 * Restart block that renders ScanContent again with the same callbacks.
 */
class ScreenWrapper2(
	onBack: SubmitActionLambda,
	content: ScanContentBody,
	@JvmField val changedFlags: Int
) : (Any?, Any?) -> Any? {
	@JvmField
	val onBack: Function0<*> = onBack

	@JvmField
	val content: Function3<*, *, *> = content

	override fun invoke(p1: Any?, p2: Any?): Any? {
		val composer = p1 as Composer
		// Bit 1 is always set before the flags go to q9_2.a.
		val effectiveChanged = q9_2.a(changedFlags or 1)

		ScanContent(
			onBack as SubmitActionLambda,
			content as ScanContentBody,
			composer,
			effectiveChanged
		)

		return Unit
	}
}
