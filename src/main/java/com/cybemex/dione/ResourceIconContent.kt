package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ResourceIconContent(private val resId: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        LoadingIndicator.Render(composer, q9_2.a(resId.or(1)))
    }
}
