/*
 * Composable lambda that calls NetworkDetailsContent with the stored view model, surface and title
 * and the Composer it is given. The composition key argument is ignored.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

internal class NetworkDetailsContentLambda(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface,
    private val title: String,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        currentComposer: Composer,
        currentCompositionKey: Int
    ) {
        // The last argument is the stored changed value with its lowest bit set, passed through
        // q9_2.a. For example, changed = 6 becomes 7 before that call.
        NetworkDetailsContent(
            viewModel,
            surface,
            title,
            currentComposer,
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(changed or 0x1)
        )
    }
}
