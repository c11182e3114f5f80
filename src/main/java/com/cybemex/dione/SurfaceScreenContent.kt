/*
 * Stores every argument of one WifiShareContent call so the call can be repeated with whatever
 * Composer invoke receives. invoke passes the stored values through in order, then the composer,
 * then the five Int masks changed through changed4, each run through q9_2.a. Only the first mask
 * has bit 1 set before conversion, so changed = 4 is handed on as q9_2.a(5). The force argument is
 * ignored, so every recomposition uses the masks captured at construction.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

/** Re-invokes [WifiShareContent] with the captured arguments when its scope recomposes. */
class SurfaceScreenContent(
    val surface: Surface,
    val state: ModelState,
    val navAnimatedVisibilityScope: String?,
    val message: String?,
    val cause: Boolean?,
    val onNavigateToShare: String?,
    val onSkip: String?,
    val qrBitmap: Function1<*, *>,
    val context: Function1<*, *>,
    val height: Boolean,
    val isConnecting: Function1<*, *>,
    val factory: Function3<*, *, *, *>,
    val onTapOutside: Function3<*, *, *, *>,
    val resources: Function3<*, *, *, *>,
    val emptyState: Boolean,
    val validSlideAnims: Boolean,
    val illegalSlideAnims: Boolean,
    val argumentId: Boolean,
    val navArgument: Boolean,
    val navArgumentBuilder: Function1<*, *>,
    val navVisNewCaps: Boolean,
    val navVisLegacy: Function1<*, *>,
    val navAnimScopeNewCaps: Boolean,
    val navAnimScopeLegacy: Boolean,
    val argProviderCorpusLegacy: Boolean,
    val labelResId: Function0<*>,
    val iconResId: Function0<*>,
    val constraintStrategyCompanion: Function0<*>,
    val payload: Function0<*>,
    val extraContent: Function3<*, *, *, *>,
    val stateText: String?,
    val onNavigateTipBar: Function1<*, *>,
    val url: Function0<*>,
    val onBack: Function0<*>,
    val size: Boolean,
    val maxCounter: Function0<*>,
    val width: Modifier,
    val predicate: Boolean,
    val tag: Function1<*, *>,
    val stateFlag: Boolean,
    val painter: Function1<*, *>,
    val messageCorpus: LazyListState,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val changed3: Int,
    val changed4: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // The argument order must match WifiShareContent exactly. Many neighbouring parameters
        // share types such as Boolean, Function1 and Function3, so a swap would still compile but
        // pass values to the wrong parameters.
        WifiShareContent(
            surface, state, navAnimatedVisibilityScope, message, cause, onNavigateToShare, onSkip,
            qrBitmap, context, height, isConnecting, factory, onTapOutside, resources, emptyState,
            validSlideAnims, illegalSlideAnims, argumentId, navArgument, navArgumentBuilder,
            navVisNewCaps, navVisLegacy, navAnimScopeNewCaps, navAnimScopeLegacy,
            argProviderCorpusLegacy, labelResId, iconResId, constraintStrategyCompanion, payload,
            extraContent, stateText, onNavigateTipBar, url, onBack, size, maxCounter, width,
            predicate, tag, stateFlag, painter, messageCorpus, composer,
            q9_2.a(changed or 1),
            q9_2.a(changed1),
            q9_2.a(changed2),
            q9_2.a(changed3),
            q9_2.a(changed4)
        )
    }
}
