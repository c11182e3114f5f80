/*
 * Suspend lambda that finishes in one step without suspending: it logs the current scroll flag,
 * then sets the flag from whether the list can scroll either way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cybemex.dione

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class ScrollFlagEffect(
    val listState: LazyListState,
    val scrollFlag: androidx.compose.runtime.MutableState<Boolean>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * create and invoke each build a fresh instance over the same list state and flag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollFlagEffect(listState, scrollFlag, completion as Continuation<Any?>) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        ScrollFlagEffect(listState, scrollFlag, completion as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed start result is rethrown before anything is logged or set.
        result.throwOnFailure()
        // The flag is read before the update, so the log shows its previous value.
        Log.d(
            "ImageTitleButtonScreen",
            "ImageTitleButtonScreen: shouldScrollFlag = ${isScrollable(scrollFlag)}"
        )
        // The flag becomes true when the list can scroll forward or backward. Otherwise it is
        // reset to false.
        setScrollable(scrollFlag, listState.canScrollForward || listState.canScrollBackward)
        return Unit
    }
}
