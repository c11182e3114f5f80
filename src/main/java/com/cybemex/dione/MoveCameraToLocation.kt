@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cybemex.dione

import android.location.Location
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class MoveCameraToLocation(
    @JvmField val cameraController: og.h_2,
    @JvmField val location: Location,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Each create or invoke builds a fresh instance, so every run starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MoveCameraToLocation(cameraController, location, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        MoveCameraToLocation(cameraController, location, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val cameraState = cameraController
                val latLng = LatLng(location.latitude, location.longitude)

                // newLatLngZoom(latLng, 17f) built through the camera update factory delegate
                val update: rc.a_2
                try {
                    val factory = o5.b_2.z
                    com.google.android.gms.internal.mlkit_vision_barcode.t9_2.k(factory, "CameraUpdateFactory is not initialized")
                    // The request parcel carries the position first and the zoom 17 after it, in
                    // that order.
                    val data = factory.B()
                    nc.h_2.c(data, latLng)
                    data.writeFloat(17.0f)
                    val reply = factory.A(data, 9)
                    val wrapper = ac.b_2.a(reply.readStrongBinder())
                    // The reply parcel is recycled as soon as the binder is read from it.
                    reply.recycle()
                    update = rc.a_2(wrapper)
                } catch (e: RemoteException) {
                    // RemoteException is rethrown wrapped in e0_2, so callers see no checked
                    // exception.
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }

                // label is set before the suspending call, so a resume enters branch 1, which only
                // rethrows a failure.
                label = 1
                if (cameraState.b(update, Int.MAX_VALUE, this) === suspended) {
                    return suspended
                }
            }
            // Resumed after the camera update; any failure from it is rethrown here.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
