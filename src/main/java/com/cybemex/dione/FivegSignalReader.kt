/*
 * Coroutine body run for each received 5G signal value: it logs the value and then moves the setup
 * flow to the BLE pairing-successful state. The value itself has no effect on where it navigates.
 * create and invoke each build a fresh instance holding the value in signal, so one instance never
 * serves two values. invokeSuspend is the body that runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import com.cybemex.dione.blegatt.data.FivegSignal as FivegSignaln77
import com.cybemex.dione.common.Helper
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FivegSignalReader(
    private val viewModel: SetupViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<FivegSignaln77?, Continuation<Any?>?, Any?> {
    private var signal: FivegSignaln77? = null
    /**
     * Called with a continuation to start the body; it returns a new reader bound to that value
     * instead of changing this one.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit?> {
        val fivegSignalReader = FivegSignalReader(viewModel, completion as Continuation<Any?>)
        fivegSignalReader.signal = value as FivegSignaln77?
        return fivegSignalReader
    }

    /**
     * Direct call path: the new instance runs its body at once with a successful Unit result and
     * returns Unit.
     */
    override operator fun invoke(p1: FivegSignaln77?, p2: Continuation<Any?>?): Any? {
        val fivegSignalReader = FivegSignalReader(viewModel, p2)
        fivegSignalReader.signal = p1
        return fivegSignalReader.invokeSuspend(Result.success(kotlin.Unit))
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // If the coroutine resumed with a failure, this rethrows it, so nothing is logged and no
        // navigation happens.
        `$result`.getOrThrow()
        Helper.L.d("readCharacteristic 5GSignaln77 = " + signal, "DIONE_BLE")
        viewModel.navigateTo(BleScreenStates.getBlePairingSuccessfulState())
        return kotlin.Unit
    }
}
