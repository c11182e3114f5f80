/*
 * Ties a CameraX preview and one further use case to a lifecycle owner's resume and pause. bind()
 * registers an observer that passes each lifecycle event to onLifecycleEvent, keeps that observer
 * in the shared observerRef, and connects the Preview to the PreviewView's surface. Any failure
 * while binding or unbinding is logged and swallowed.
 */
package com.cybemex.dione

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase as j0_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.cybemex.dione.common.Helper
import kotlin.jvm.internal.Ref

private class CameraLifecycleBinder(
    private val observerRef: Ref.ObjectRef<LifecycleEventObserver>,
    private val preview: Preview,
    private val previewView: PreviewView,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val lifecycleOwner: LifecycleOwner,
    private val cameraSelector: CameraSelector,
    private val useCase: j0_2
) {
    companion object {
        private fun onLifecycleEvent(
            cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
            lifecycleOwner: LifecycleOwner,
            cameraSelector: CameraSelector,
            preview: Preview,
            useCase: j0_2,
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            try {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Clears whatever the provider still has bound before binding again; get()
                    // waits for the provider if it is not ready yet.
                    cameraProviderFuture.get().unbindAll()
                    val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        useCase
                    )
                }
                // Pausing unbinds every use case, so the camera stays released until the next
                // ON_RESUME binds the pair again.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                    cameraProvider.unbindAll()
                }
            } catch (e: Exception) {
                // Failures from get() or from binding are logged here, and the event callback then
                // returns normally.
                Helper.L.e(tag = "DIONE_BLE", throwable = e)
            }
        }
    }

    fun bind() {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(
                cameraProviderFuture,
                lifecycleOwner,
                cameraSelector,
                preview,
                useCase,
                source,
                event
            )
        }
        observerRef.element = observer
        // If the owner is already resumed, addObserver delivers ON_RESUME at once, so binding can
        // happen before the surface provider below is set.
        lifecycleOwner.lifecycle
            .addObserver(observer)
        preview.setSurfaceProvider(previewView.getSurfaceProvider())
    }
}
