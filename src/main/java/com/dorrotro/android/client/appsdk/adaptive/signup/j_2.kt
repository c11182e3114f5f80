package com.dorrotro.android.client.appsdk.adaptive.signup

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.core.view.children
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

/**
 * Shared helpers: d a media-picker request with the default media types, h an executor that runs
 * work at once on the calling thread, t one that runs it on the main thread, m the child views of
 * a group, r the failure of a composition whose applier is not the expected one.
 */
object j_2 {
    @JvmStatic
    fun d(): PickVisualMediaRequest = PickVisualMediaRequest()

    @JvmStatic
    fun h(): Executor = CameraXExecutors.directExecutor()

    @JvmStatic
    fun t(): ScheduledExecutorService = CameraXExecutors.mainThreadExecutor()

    @JvmStatic
    fun m(group: ViewGroup): Sequence<View> = group.children

    @JvmStatic
    fun r(): Nothing = throw IllegalStateException("Invalid applier")
}
