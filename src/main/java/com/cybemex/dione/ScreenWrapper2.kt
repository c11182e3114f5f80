/*
 * Composable lambda that always composes ScanContent with the held onBack and content, with no
 * skip check. The second argument is ignored.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

class ScreenWrapper2(
	@JvmField val onBack: SubmitActionLambda,
	@JvmField val content: ScanAnalyzeLambda,
	@JvmField val changedFlags: Int
) : (Any?, Any?) -> Any? {
	override fun invoke(p1: Any?, p2: Any?): Any? {
		val composer = p1 as Composer
		composer.runComposable { ScanContent(onBack, content) }
		return Unit
	}
}
