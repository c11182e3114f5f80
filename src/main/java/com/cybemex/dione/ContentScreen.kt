@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.p_2
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

/*
* Display the image, title and button screen
* */
fun ContentScreen(viewModel: AnalyticsViewModel, surface: Surface, composer: Composer?, changed: Int) {
    // The three slots are built fresh each composition; ContentScreenRecompose reruns this
    // function with the same arguments.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1393770435)
    val modifier = t1_2.c(p_2.D0, 1.0f)
    // Image, title and continue button are passed as separate composable slots.
    ImageTitleButtonScreen.Content(
        w_2.c(impl, -418272923, BlinkingLightImageContent()),
        modifier,
        null,
        w_2.c(impl, 1751598376, TitleBarLambda(surface)),
        w_2.c(impl, -1820078487, ContinueButtonContent2(viewModel)),
        impl, 27702, 4
    )
    // Without this registration the screen cannot recompose with its arguments.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ContentScreenRecompose(viewModel, surface, changed)
    }
}
