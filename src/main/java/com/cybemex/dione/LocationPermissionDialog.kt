/*
 * Dialog-body composable for the location prompt. invoke delegates to Content, which builds the
 * message from the app label resolved through context and passes it to c5_2.b, skipping when
 * Compose reports no change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import android.content.Context
import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import com.google.crypto.tink.shaded.protobuf.x0_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

/**
 * Lambda for Location permission dialog content.
 */
class LocationPermissionDialog(private val context: Context) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    fun Content(composer: Composer, changed: Int) {
        // Skips only if the masked bits equal 2 and the composer is skipping. For example, changed
        // = 2 may skip, while changed = 3 gives 3 and recomposes.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The app label is inserted between the opening quote and the rest of the sentence by
        // x0_2.f.
        c5_2.b(
            x0_2.f("\"", AppLabelResolver.getAppLabel(context), " App\" would like to access your location."),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070
        )
    }
}
