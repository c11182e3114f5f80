package com.cybemex.dione

import androidx.navigation.PopUpToBuilder as FlagHolder
import kotlin.jvm.internal.Lambda

object EnableFlagSetter : Lambda<Unit>(1), Function1<FlagHolder, Unit> {
    override fun invoke(it: FlagHolder) {
        it.inclusive = true
    }
}
